/*
 * Keeps the countdown shown for a game notification, with a bonus countdown and the main time
 * remaining held in one shared CountdownState. Creating the model marks it as loading, reads the
 * stored countdown preference through collectPreference and starts observeGame in viewModelScope.
 * updateCountdown recomputes the timers from elapsed time. initCountdown and resetCountdown in the
 * companion write fresh starting values, and both finish by clearing the loading flag through
 * hideLoading.
 */
package io.nine.games.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import app.AppController

import gamenotification.CountdownState

import keys.notificationCountdownKey

import preferences.collectPreference

import storage.LocalStore

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class GameNotificationViewModel @Inject constructor(
    val settings: LocalStore,
    val appController: AppController,
    val dataSource: LocalStore,
) : ViewModel() {
    val countdownState = CountdownState()

    init {
        // loadData runs before observeGame is launched, so isLoading is already true when
        // observation starts.
        loadData()
        viewModelScope.launch {
            observeGame(model = this@GameNotificationViewModel)
        }

    }

    fun hideLoading(){
        countdownState.isLoading.value = false
    }

    fun updateCountdown() {
        countdownState.isLoading.value = true
        // lastElapsed is the time since a companion setter started the countdown.
        countdownState.lastElapsed.value =  System.currentTimeMillis() - countdownState.startTime.value

        if(countdownState.items().isNotEmpty()){
            // The bonus counts down only while more than one second of it is left and the elapsed
            // value is still below it; for example 6000 with 2000 elapsed becomes 4000.
            if(countdownState.bonusCountdown.value > 1000 && countdownState.currentElapsed() < countdownState.bonusCountdown.value) {
                countdownState.bonusCountdown.value = countdownState.bonusCountdown.value - countdownState.currentElapsed()
            }
            else{
                // Once the bonus is used up, the main time remaining is recomputed.
                countdownState.bonusCountdown.value = 0
                if (countdownState.currentElapsed() < countdownState.cycleLimit()) {
                    countdownState.timeRemaining.value = countdownState.cycleLimit() - countdownState.currentElapsed()
                }
            }
        }
        else{
            // If elapsed has reached cycleLimit(), timeRemaining keeps its previous value.
            if (countdownState.currentElapsed() < countdownState.cycleLimit()) {
                countdownState.timeRemaining.value = countdownState.cycleLimit() - countdownState.currentElapsed()

            }
        }

    }

    fun loadData(){
        countdownState.isLoading.value = true
        collectPreference(
            dataStore = settings,
            key = notificationCountdownKey,
            onSuccess = fetchCountdown(model = this),
            onError = handleCountdownError(model = this)
        )
    }

    companion object {
        @JvmStatic
        fun initCountdown(model: GameNotificationViewModel){
            model.countdownState.startTime.value = System.currentTimeMillis()
            model.countdownState.bonusCountdown.value =  6 * 1000L
            // The five-minute budget is split evenly across the items with integer division; for
            // example, 3 items give 300 / 3 = 100, so 100000 ms, and 7 items give 42000 ms.
            model.countdownState.cycleDuration.value = (300 / model.countdownState.items().size) * 1000L
            // Subtracts the 6000 ms bonus plus another 4000 ms; with 3 items this gives 100000 −
            // 10000 = 90000 ms.
            val timeRemaining = model.countdownState.cycleDuration.value - (model.countdownState.bonusCountdown.value + 4000)

            // Many items can make this negative, for example 50 items give 6000 − 10000 = −4000,
            // which is stored as 0.
            if (timeRemaining < 0) {
                model.countdownState.timeRemaining.value = 0
            } else {
                model.countdownState.timeRemaining.value = timeRemaining
            }

            model.hideLoading()
        }

        @JvmStatic
        fun resetCountdown(model: GameNotificationViewModel){
            model.countdownState.startTime.value = System.currentTimeMillis()
            // A reset gives a full five minutes (300000 ms) with no bonus time.
            model.countdownState.cycleDuration.value = 5 * 60 * 1000L
            model.countdownState.bonusCountdown.value = 0L
            model.countdownState.timeRemaining.value = model.countdownState.cycleDuration.value
            model.hideLoading()
        }
    }
}
