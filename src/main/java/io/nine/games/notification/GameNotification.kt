package io.nine.games.notification

import androidx.lifecycle.viewModelScope
import data.ApiRepository
import gamenotification.Game
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Loads the game items, then updates the countdown once a second while the model lives. */
suspend fun observeGame(model: GameNotificationViewModel) {
    runCatching { ApiRepository().get<List<Game>>("notification/games") }
        .onSuccess { model.countdownState.games.value = it }
        .onFailure(model.appController::postSnackbarError)
    model.countdownState.gamesLoaded.complete()
    while (true) {
        delay(1000)
        model.updateCountdown()
    }
}

/** A stored countdown starts a fresh one for the game items, once they are known. */
fun fetchCountdown(model: GameNotificationViewModel): (Long) -> Unit = {
    model.viewModelScope.launch {
        model.countdownState.gamesLoaded.join()
        if (model.countdownState.items().isEmpty()) GameNotificationViewModel.resetCountdown(model) else GameNotificationViewModel.initCountdown(model)
    }
}

fun handleCountdownError(model: GameNotificationViewModel): () -> Unit = { GameNotificationViewModel.resetCountdown(model) }
