/*
 * Loads the Gmail login settings into gmailState, or posts the failure as a snackbar.
 */
package io.nine.games.ui.screens.dialogs.login2.screens.gmail

suspend fun LoginGmailViewModel.loadGmailSettings() {
    runCatching { googleRepository.settings() }
        .onSuccess { gmailState.settings.value = it }
        .onFailure(appController::postSnackbarError)
}
