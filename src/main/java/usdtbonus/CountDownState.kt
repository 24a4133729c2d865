/*
 * Drives the USDT bonus top-up dialog. loadBonus suspends while it fetches the bonus rate, and
 * loadBonusTopUp launches its own fetch of the top-up offer in viewModelScope. Both store into
 * CountDownState or post failures to the snackbar, and observeCountDown ticks a countdown on the
 * view model.
 */
package usdtbonus

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import io.nine.games.ui.screens.dialogs.usdt_bonus_top_up.USDTBonusTopUpViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import topup.TopUpOffer

data class UsdtBonus(val rate: Double, val maxBonus: Double)

class CountDownState {
    val bonus = mutableStateOf<UsdtBonus?>(null)
    val offer = mutableStateOf<TopUpOffer?>(null)
}

suspend fun USDTBonusTopUpViewModel.loadBonus() {
    runCatching { bonusRepository.api.get<UsdtBonus>("usdt-bonus") }
        .onSuccess { countDownState.bonus.value = it }
        .onFailure(appController::postSnackbarError)
}

fun USDTBonusTopUpViewModel.loadBonusTopUp() {
    viewModelScope.launch {
        runCatching { bonusTopUpSource.api.get<TopUpOffer>("usdt-bonus/top-up") }
            .onSuccess { countDownState.offer.value = it }
            .onFailure(appController::postSnackbarError)
    }
}

/** Counts countDownSeconds down from the stored seconds, once a second. */
fun USDTBonusTopUpViewModel.observeCountDown(seconds: Long) {
    countDownSeconds = seconds
    viewModelScope.launch {
        // With 3 stored seconds, the loop waits and decrements three times and ends at 0; a start
        // of 0 or less never enters it.
        while (countDownSeconds > 0) {
            delay(1000)
            countDownSeconds--
        }
    }
}
