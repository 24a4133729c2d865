/*
 * Loads the self-withdraw screen. loadSelfWithdraw fetches the withdraw terms and then the
 * balance. Only when both succeed does it store them in SelfWithdrawUiState; if either fails, the
 * failure goes to the snackbar and both fields stay unchanged.
 */
package selfwithdrawui

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.payment.self_withdraw.SelfWithdrawViewModel

data class Withdraw(val methods: List<String>, val min: Double, val max: Double)

class SelfWithdrawUiState {
    val withdraw = mutableStateOf<Withdraw?>(null)
    val balance = mutableStateOf<Double?>(null)
}

suspend fun loadSelfWithdraw(model: SelfWithdrawViewModel) = with(model) {
    runCatching { withdrawRepository.withdraw() to withdrawRepository.balance() }
        .onSuccess { (withdraw, balance) -> uiState.withdraw.value = withdraw; uiState.balance.value = balance }
        .onFailure(appController::postSnackbarError)
}
