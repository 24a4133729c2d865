/*
 * Hilt-injected model for the recharge screen. It builds one RechargeUiState and fills it by
 * running loadRecharge with the whole model, which lets that function reach the public controllers
 * and repository.
 */
package io.nine.games.ui.screens.payment.recharge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appcontroller.AppController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import rechargedata.RechargeRepository
import rechargeui.RechargeUiState
import rechargeui.loadRecharge
import user.UserRepository
import wallet.WalletController

@HiltViewModel
class RechargeViewModel @Inject constructor(
    val appController: AppController,
    val walletController: WalletController,
    userRepository: UserRepository,
    val rechargeRepository: RechargeRepository,
) : ViewModel() {
    val uiState = RechargeUiState()

    init {
        // The coroutine belongs to viewModelScope, so it is cancelled when the model is cleared.
        viewModelScope.launch {
            loadRecharge(this@RechargeViewModel)
        }
    }
}
