package walletui

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.payment.wallet_management.WalletManagementViewModel

/** A bank card (type "bank") or a USDT address (type "usdt") of the player. */
data class Wallet(val type: String, val name: String, val number: String)

class WalletManagementUiState {
    val wallets = mutableStateOf(listOf<Wallet>())
}

suspend fun loadWallets(model: WalletManagementViewModel) = with(model) {
    runCatching { withdrawRepository.wallets() }
        .onSuccess { uiState.wallets.value = it }
        .onFailure(appController::postSnackbarError)
}
