/*
 * Loads the player's progress toward the next level into NextLevelState for NextLevelViewModel. A
 * failed request keeps the previous value and posts a snackbar.
 */
package nextlevel

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.dialogs.next_level.v2.NextLevelViewModel

data class NextLevel(val level: Int, val nextLevel: Int, val needed: Double)

class NextLevelState {
    val nextLevel = mutableStateOf<NextLevel?>(null)
}

suspend fun NextLevelViewModel.loadNextLevel() {
    runCatching { nextLevelData.api.get<NextLevel>("next-level") }
        .onSuccess { nextLevelState.nextLevel.value = it }
        .onFailure(appController::postSnackbarError)
}
