/*
 * Loads the online recharge methods, each with its min and max, into OnlineUiState. On failure the
 * list stays as it was and the error goes to the snackbar.
 */
package onlineui

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.payment.recharge.online.OnlineViewModel

data class OnlineMethod(val name: String, val min: Int, val max: Int)

class OnlineUiState {
    val methods = mutableStateOf(listOf<OnlineMethod>())
}

suspend fun loadOnline(model: OnlineViewModel) = with(model) {
    runCatching { paymentRepository.onlineMethods() }
        .onSuccess { uiState.methods.value = it }
        .onFailure(appController::postSnackbarError)
}
