package io.nine.games.popup

import kotlinx.coroutines.delay

/** Queues one action per popup the game server lists, each showing its popup, and shows the first. */
suspend fun collectPopups(model: PopUpViewModel) {
    runCatching { model.repository.popups() }
        .onSuccess { popups ->
            model.popupQueue.clear()
            popups.mapTo(model.popupQueue) { popup -> { model.popupState = popup } }
            model.showNextPopup()
        }
        .onFailure(model.appController::postSnackbarError)
}

suspend fun refreshPopups(model: PopUpViewModel) = collectPopups(model)

/** Counts bonusTime down by a second each second while it is above zero. */
suspend fun observeBonusTime(model: PopUpViewModel) {
    while (true) {
        delay(1000)
        if (model.bonusTime.longValue > 0) model.bonusTime.longValue = (model.bonusTime.longValue - 1000).coerceAtLeast(0)
    }
}

fun readBonusCountdown(model: PopUpViewModel): (Long) -> Unit = { model.bonusTime.longValue = it }

fun handleBonusError(model: PopUpViewModel): () -> Unit = { model.bonusTime.longValue = 0 }
