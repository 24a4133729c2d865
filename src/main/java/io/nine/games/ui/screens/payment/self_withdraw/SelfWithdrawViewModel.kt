/*
 * Self-withdraw screen model. It holds a SelfWithdrawUiState, three Repository properties and the
 * controller, and runs loadSelfWithdraw once in viewModelScope at creation to populate the state.
 */
package io.nine.games.ui.screens.payment.self_withdraw

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appcontroller.AppController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import repository.Repository
import selfwithdrawui.SelfWithdrawUiState
import selfwithdrawui.loadSelfWithdraw
import user.UserRepository

@HiltViewModel
class SelfWithdrawViewModel @Inject constructor(
    userRepository: UserRepository,
    val cryptoRepository: Repository,
    val secondaryRepository: Repository,
    limitRepository: Repository,
    val withdrawRepository: Repository,
    val appController: AppController,
) : ViewModel() {
    val uiState = SelfWithdrawUiState()

    init {
        viewModelScope.launch {
            loadSelfWithdraw(this@SelfWithdrawViewModel)
        }
    }
}
