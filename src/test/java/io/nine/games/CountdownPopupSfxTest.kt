/*
 * Robolectric tests for the game-notification countdown, the popup queue and the sound player. The
 * helpers write longs into LocalStore's preferences before a model is made, wait until the
 * countdown model has finished loading and its gamesLoaded has completed, read cycleDuration,
 * timeRemaining and bonusCountdown as one list in that order, and advance the main looper clock by
 * whole seconds. Expected timings are millisecond values.
 */
package io.nine.games

import android.os.Looper.getMainLooper
import gamenotification.Game
import io.nine.games.notification.GameNotificationViewModel
import io.nine.games.notification.GameNotificationViewModel.Companion.initCountdown
import io.nine.games.popup.PopUpViewModel
import io.nine.games.popup.PopUpViewModel.Companion.restartRefresh
import io.nine.games.ui.screens.SFX.SFXViewModel
import keys.notificationCountdownKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import storage.LocalStore
import java.time.Duration

class CountdownPopupSfxTest : AppTest() {
    /**
     * commit writes synchronously, so the value is stored before the next model() reads it.
     */
    fun store(key: String, value: Long) = LocalStore(app).prefs.edit().putLong(key, value).commit()

    fun countdown() = model<GameNotificationViewModel>().also {
        // isLoading turning false and gamesLoaded completing are separate signals, and the tests
        // wait for both.
        waitUntil { !it.countdownState.isLoading.value && it.countdownState.gamesLoaded.isCompleted }
    }

    fun GameNotificationViewModel.times() = countdownState.run { listOf(cycleDuration.value, timeRemaining.value, bonusCountdown.value) }

    fun popups() = model<PopUpViewModel>().also { waitUntil { it.popupState != null } }

    fun tick(seconds: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun storedCountdownStartsFreshAndTicks() {
        store(notificationCountdownKey, 1)
        val model = countdown()
        // With a stored value of 1, a fresh start gives cycle 100000, remaining 90000 and bonus
        // 6000.
        assertEquals(listOf(100000L, 90000L, 6000L), model.times())
        tick(1)
        // After one second the last elapsed reading is within a minute and the bonus is still
        // within 1 to 6000.
        assertTrue(model.countdownState.lastElapsed.value in 0..60000)
        assertTrue(model.countdownState.bonusCountdown.value in 1..6000)
    }

    @Test
    fun missingStoredCountdownResets() {
        val model = countdown()
        // Without a stored value, cycle and remaining reset to 300000 and there is no bonus.
        assertEquals(listOf(300000L, 300000L, 0L), model.times())
        tick(1)
        assertTrue(model.countdownState.run { lastElapsed.value in 0..60000 && timeRemaining.value > 240000 })
    }

    @Test
    fun initCountdownSplitsAndFloorsAtZero() {
        val model = countdown()
        // Seven games give cycle 42000 and remaining 32000; fifty give 6000 and 0, remaining
        // floored rather than negative; bonus stays 6000 in both.
        for ((items, times) in listOf(7 to listOf(42000L, 32000L), 50 to listOf(6000L, 0L))) {
            model.countdownState.games.value = List(items) { Game(it, "") }
            initCountdown(model)
            assertEquals(times + 6000L, model.times())
        }
    }

    @Test
    fun updateCountdownSpendsBonusThenTime() {
        store(notificationCountdownKey, 1)
        val model = countdown()
        val state = model.countdownState
        // startTime is set back two seconds, so updateCountdown sees about 2000 elapsed: 6000
        // bonus minus 2000 leaves about 4000, and the 100 tolerance covers clock movement between
        // this line and the call.
        state.startTime.value = System.currentTimeMillis() - 2000
        model.updateCountdown()
        assertEquals(4000.0, state.bonusCountdown.value.toDouble(), 100.0)
        // Thirty seconds elapsed use up the whole bonus, leaving it at 0 and remaining near 70000.
        state.startTime.value = System.currentTimeMillis() - 30000
        model.updateCountdown()
        assertEquals(0L, state.bonusCountdown.value)
        assertEquals(70000.0, state.timeRemaining.value.toDouble(), 100.0)
    }

    @Test
    fun popupsQueuedShownInTurnAndRefreshed() {
        val model = popups()
        // The queue holds three popups with id 1 showing; dismissing moves to id 2 and leaves two.
        assertEquals(listOf(3, 1), listOf(model.popupQueue.size, model.popupState!!.id))
        model.dismissPopup()
        assertEquals(listOf(2, 2), listOf(model.popupQueue.size, model.popupState!!.id))
        // restartRefresh refills the queue back to three with id 1 in front.
        restartRefresh(model)
        waitUntil { model.popupQueue.size == 3 && model.popupState!!.id == 1 }
    }

    @Test
    fun emptyQueueOrNoPopupStateShowsDialog() {
        val model = popups()
        // With no current popup, dismissing leaves an empty queue and shows the dialog;
        // showNextPopup on that empty queue shows it again.
        model.popupState = null
        model.dismissPopup()
        assertTrue(model.popupQueue.isEmpty() && model.dialogState.isVisible.value)
        model.dialogState.isVisible.value = false
        model.showNextPopup()
        assertTrue(model.dialogState.isVisible.value)
    }

    @Test
    fun storedBonusCountsDown() {
        store("saveBonusCountDownKey", 5000)
        val model = model<PopUpViewModel>()
        model.loadBonusCountdown()
        idle()
        assertEquals(5000L, model.bonusTime.longValue)
        tick(2)
        // Two seconds of looper time take 5000 to 3000, 1000 per second.
        assertEquals(3000L, model.bonusTime.longValue)
    }

    @Test
    fun soundEffectsPlayByName() {
        val player = model<SFXViewModel>().sfxPlayer
        assertEquals(setOf("click", "win"), player.sounds.keys)
        player.play("win")
        // The SoundPool shadow records which resource was played, so play("win") is checked
        // against R.raw.win.
        assertTrue(shadowOf(player.pool).wasResourcePlayed(R.raw.win))
    }
}
