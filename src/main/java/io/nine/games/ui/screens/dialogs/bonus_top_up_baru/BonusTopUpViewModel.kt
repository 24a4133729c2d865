/*
 * Backs the top-up bonus dialog. Construction starts watchTopUp in viewModelScope, and topUpState
 * holds the state the dialog reads.
 */
package io.nine.games.ui.screens.dialogs.bonus_top_up_baru

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import topup.TopUpRepository
import topupbonus.TopUpState
import app.AppController

@HiltViewModel
class BonusTopUpViewModel @Inject constructor(
    val topUpRepository: TopUpRepository,
    private val application: Application,
    val appController: AppController
) : ViewModel() {

    val topUpState = TopUpState()

    /**
     * Declared to track a top-up coroutine, but the init launch is not stored in it.
     */
    private var topUpJob: Job? = null

    init {
        viewModelScope.launch {
            watchTopUp()
        }
    }
}
