/*
 * Loads the recharge screen's options and wallet balance. loadRecharge requests the options first
 * and then the balance. It sets both fields only when both calls succeed; otherwise it posts the
 * failure to the snackbar and leaves the earlier values.
 */
package rechargeui

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.payment.recharge.RechargeViewModel
import rechargedata.Recharge

class RechargeUiState {
    val recharge = mutableStateOf<Recharge?>(null)
    val balance = mutableStateOf<Double?>(null)
}

suspend fun loadRecharge(model: RechargeViewModel) = with(model) {
    runCatching { rechargeRepository.recharge() to walletController.balance() }
        .onSuccess { (recharge, balance) -> uiState.recharge.value = recharge; uiState.balance.value = balance }
        .onFailure(appController::postSnackbarError)
}
