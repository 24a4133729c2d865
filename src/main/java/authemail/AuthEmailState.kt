/*
 * Keeps the email screen's state and two tasks. One reads the bound email from the account; the
 * other checks the entered email, requests a code and runs a resend countdown.
 */
package authemail

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.dialogs.authentication.email.AuthEmailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class AuthEmailState {
    val boundEmail = mutableStateOf<String?>(null)
    val email = mutableStateOf("")
    val countdown = mutableIntStateOf(0)
    val error = mutableStateOf<String?>(null)
}

class ObserveAuthTask(val model: AuthEmailViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { model.accountRepository.account() }
            .onSuccess { model.authEmailState.boundEmail.value = it.email }
            .onFailure(model.appController::postSnackbarError)
    }
}

/** Requests a code for the entered email, then counts the resend wait down from count to 0, once a second. */
class RestartVerificationTask(val model: AuthEmailViewModel, val count: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = model.authEmailState
        // An invalid email sets error and stops before any code is sent.
        if (!model.emailValidator.isValid(state.email.value)) {
            state.error.value = "Invalid email"
            return
        }
        // Clears an earlier error, so a successful retry shows none.
        state.error.value = null
        runCatching { model.codeSender.sendCode(state.email.value) }
            .onSuccess {
                // Counts down only after the code was sent. A count of 3 shows 3, 2, 1, 0, with a
                // one-second wait after each number except 0, about 3 seconds in all; a negative
                // count skips the loop.
                for (left in count downTo 0) {
                    state.countdown.intValue = left
                    if (left > 0) delay(1000)
                }
            }
            .onFailure(model.appController::postSnackbarError)
    }
}
