/*
 * Keeps a game screen's entry and balance in Compose state through GameViewModel extensions.
 * Entering a game sets the entry, a failure posts a snackbar, and observeGame mirrors the user's
 * balance.
 */
package gamestate

import androidx.compose.runtime.mutableStateOf
import eventflow.GameEntry
import io.nine.games.ui.screens.game.GameViewModel

class GameState {
    val entry = mutableStateOf<GameEntry?>(null)
    val balance = mutableStateOf<Double?>(null)
}

fun GameViewModel.onEnterGame(entry: GameEntry) {
    gameState.entry.value = entry
}

fun GameViewModel.onEnterGameFailed(error: Throwable) = appController.postSnackbarError(error)

suspend fun GameViewModel.observeGame() {
    // A null user sets balance to null rather than keeping the old figure.
    userStore.user.collect { gameState.balance.value = it?.balance }
}
