/*
 * Wallet management screen model. It keeps a WalletManagementUiState, and at creation it launches
 * loadWallets with itself so that function can use the three exposed repositories and the
 * controller.
 */
package io.nine.games.ui.screens.payment.wallet_management

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appcontroller.AppController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import repository.Repository
import walletui.WalletManagementUiState
import walletui.loadWallets

@HiltViewModel
class WalletManagementViewModel @Inject constructor(
    val rechargeRepository: Repository,
    val withdrawRepository: Repository,
    val secondaryRepository: Repository,
    tertiaryRepository: Repository,
    val appController: AppController,
) : ViewModel() {
    val uiState = WalletManagementUiState()

    init {
        // The load is tied to viewModelScope and is cancelled when the model is cleared.
        viewModelScope.launch {
            loadWallets(this@WalletManagementViewModel)
        }
    }
}
