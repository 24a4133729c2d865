/*
 * Loads the activities into events.items and posts any failure through navController's snackbar.
 */
package io.nine.games.ui.screens.dialogs.activity

suspend fun ActivityViewModel.loadActivities() {
    runCatching { repository.activities() }
        .onSuccess { events.items.value = it }
        .onFailure(navController::postSnackbarError)
}
