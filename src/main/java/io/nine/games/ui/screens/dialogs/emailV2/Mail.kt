/*
 * Loads the player's mail into composeState and reports any failure through the snackbar.
 */
package io.nine.games.ui.screens.dialogs.emailV2

suspend fun MailViewModel.observeMail() {
    runCatching { mailRepository.mails() }
        .onSuccess { composeState.mails.value = it }
        .onFailure(appController::postSnackbarError)
}
