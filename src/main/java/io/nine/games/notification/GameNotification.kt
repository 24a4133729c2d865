package io.nine.games.notification

import androidx.lifecycle.viewModelScope
import data.ApiRepository
import gamenotification.Game
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Loads the game items, then updates the countdown once a second while the model lives. */
suspend fun observeGame(context: GameNotificationViewModel) {
    runCatching { ApiRepository().get<List<Game>>("notification/games") }
        .onSuccess { context.countdownState.games.value = it }
        .onFailure(context.appController::postSnackbarError)
    context.countdownState.gamesLoaded.complete()
    while (true) {
        delay(1000)
        context.updateCountdown()
    }
}

/** A stored countdown starts a fresh one for the game items, once they are known. */
fun fetchCountdown(context: GameNotificationViewModel): (Long) -> Unit = {
    context.viewModelScope.launch {
        context.countdownState.gamesLoaded.join()
        if (context.countdownState.items().isEmpty()) GameNotificationViewModel.resetCountdown(context) else GameNotificationViewModel.initCountdown(context)
    }
}

fun handleCountdownError(context: GameNotificationViewModel): () -> Unit = { GameNotificationViewModel.resetCountdown(context) }
