package io.nine.games.popup

import kotlinx.coroutines.delay

/** Queues one action per popup the game server lists, each showing its popup, and shows the first. */
suspend fun collectPopups(context: PopUpViewModel) {
    runCatching { context.repository.popups() }
        .onSuccess { popups ->
            context.popupQueue.clear()
            popups.mapTo(context.popupQueue) { popup -> { context.popupState = popup } }
            context.showNextPopup()
        }
        .onFailure(context.appController::postSnackbarError)
}

suspend fun refreshPopups(context: PopUpViewModel) = collectPopups(context)

/** Counts bonusTime down by a second each second while it is above zero. */
suspend fun observeBonusTime(context: PopUpViewModel) {
    while (true) {
        delay(1000)
        if (context.bonusTime.longValue > 0) context.bonusTime.longValue = (context.bonusTime.longValue - 1000).coerceAtLeast(0)
    }
}

fun readBonusCountdown(context: PopUpViewModel): (Long) -> Unit = { context.bonusTime.longValue = it }

fun handleBonusError(context: PopUpViewModel): () -> Unit = { context.bonusTime.longValue = 0 }
