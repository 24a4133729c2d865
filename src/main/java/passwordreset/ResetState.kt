package passwordreset

import androidx.compose.runtime.mutableStateOf
import data.Credential
import io.nine.games.ui.screens.dialogs.login2.screens.gmail.reset.ResetPasswordViewModel
import kotlinx.coroutines.channels.Channel

class ResetState {
    val fields = mutableStateOf(listOf<Credential>())
    /** Each element sent asks for the reset with the fields as they are. */
    val submit = Channel<Unit>(Channel.CONFLATED)
    val success = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)
}

/** Hands the fields to resetState, then sends a reset for each submit whose fields are filled and whose new password equals the repeat. */
suspend fun ResetPasswordViewModel.runResetPassword(credential: Credential, newCredential: Credential, repeatCredential: Credential) {
    resetState.fields.value = listOf(credential, newCredential, repeatCredential)
    for (submit in resetState.submit) {
        val (password, newPassword, repeat) = resetState.fields.value.map { it.text.value }
        resetState.error.value = when {
            password.isEmpty() || newPassword.isEmpty() || repeat.isEmpty() -> "Fill in every field"
            newPassword != repeat -> "The new passwords differ"
            else -> null
        }
        if (resetState.error.value != null) continue
        setLoading(true)
        runCatching { repository.reset(password, newPassword) }
            .onSuccess { resetState.success.value = true }
            .onFailure(appController::postSnackbarError)
        setLoading(false)
    }
}
