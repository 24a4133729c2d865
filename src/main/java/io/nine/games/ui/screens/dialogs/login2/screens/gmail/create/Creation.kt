/*
 * Supports creating a game account from the device's Google account. It loads the creation
 * defaults, mirrors the signed-in email, and registers each signed-in account with the configured
 * currency.
 */
package io.nine.games.ui.screens.dialogs.login2.screens.gmail.create

import auth.EmailRepository
import auth.GoogleRepository
import config.CreationParams
import gmail.GoogleSignIn
import kotlinx.coroutines.flow.filterNotNull

suspend fun CreationViewModel.loadCreationDefaults() {
    runCatching { sessionRepository.creationDefaults() }
        .onSuccess { creationState.defaults.value = it }
        .onFailure(appController::postSnackbarError)
}

/**
 * A signed-out device sets email to null.
 */
suspend fun CreationViewModel.observeCreationState(): Unit = GoogleSignIn.account.collect { creationState.email.value = it?.email }

/** Creates the game account for the device's Google account. */
suspend fun CreationViewModel.observeCreation(emailRepository: EmailRepository, googleRepository: GoogleRepository, creationParams: CreationParams) =
    GoogleSignIn.account.filterNotNull().collect { account ->
        runCatching { emailRepository.register(account.email, creationParams.currency) }
            .onSuccess { creationState.created.value = it }
            .onFailure(appController::postSnackbarError)
    }
