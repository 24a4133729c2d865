/*
 * Wires the VIP dialog's view model to its injected sources at construction. The user store and
 * VIP state are each subscribed with a success handler and a failure handler, and two coroutines
 * run the observe and sync routines. Both coroutines run in viewModelScope, so they stop when the
 * view model is cleared. The class itself holds only the shared StateHolder and a job slot that
 * the extension functions can use.
 */
package io.nine.games.ui.screens.dialogs.vip.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import usecase.collectIn
import domain.Repository
import domain.VipState
import user.UserStore
import kotlinx.coroutines.Job
import vipstate.StateHolder
import vipstate.observeVipAppState
import vipstate.onUserFailed
import vipstate.onUserLoaded
import vipstate.onVipStateChanged
import vipstate.onVipStateFailed
import vipstate.syncVipState
import controller.AppController
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class Vip2ViewModel @Inject constructor(
    val appController: AppController,
    val vipRepository: Repository,
    val profileRepository: Repository,
    val userStore: UserStore,
    val vipState: VipState
) : ViewModel() {
    var job: Job? = null
    val stateHolder = StateHolder()

    /**
     * Both properties are initialised above this block, so any handler that runs during
     * construction already sees them set.
     */
    init {
        userStore.collectIn(Unit, onNext = ::onUserLoaded, onError = ::onUserFailed)
        viewModelScope.launch { observeVipAppState() }
        // The VIP handlers are lambdas that ignore the emitted value and the error, so
        // onVipStateChanged and onVipStateFailed take no arguments. The user subscription above
        // passes method references instead.
        vipState.collectIn("", onNext = { onVipStateChanged() }, onError = { onVipStateFailed() })
        viewModelScope.launch { syncVipState() }
    }
}
