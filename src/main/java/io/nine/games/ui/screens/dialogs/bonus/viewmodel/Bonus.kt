/*
 * Loads the player's bonuses into the session's bonuses, or posts the failure as a snackbar.
 */
package io.nine.games.ui.screens.dialogs.bonus.viewmodel

import bonus.Bonus

suspend fun BonusScreenViewModel.loadBonus() {
    runCatching { session.api.get<List<Bonus>>("bonuses") }
        .onSuccess { session.bonuses.value = it }
        .onFailure(appController::postSnackbarError)
}
