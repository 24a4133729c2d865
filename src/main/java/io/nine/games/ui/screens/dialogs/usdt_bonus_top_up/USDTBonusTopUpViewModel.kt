/*
 * Hilt view model for the USDT bonus top-up dialog. On creation it launches loadBonus, observes
 * the preferences source under saveUSDTCountDownKey, and launches loadBonusTopUp. The observer
 * routes to observeCountDown, or to loadBonusTopUp through onElse.
 */
package io.nine.games.ui.screens.dialogs.usdt_bonus_top_up

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import datasource.BonusTopUpSource
import datasource.PreferencesSource
import data.AppRepository
import events.observeSource
import usdtbonus.CountDownState
import usdtbonus.loadBonus
import usdtbonus.loadBonusTopUp
import usdtbonus.observeCountDown
import app.AppController

@HiltViewModel
class USDTBonusTopUpViewModel @Inject constructor(
    val appController: AppController,
    val bonusRepository: AppRepository,
    val bonusAmountSource: PreferencesSource,
    val bonusTopUpSource: BonusTopUpSource,
    val bonusSource: PreferencesSource
) : ViewModel() {

    val countDownState = CountDownState()
    /**
     * This is Compose snapshot state starting at 0, so composables that read countDownSeconds
     * recompose whenever it changes.
     */
    var countDownSeconds by mutableLongStateOf(0L)

    init {
        viewModelScope.launch { loadBonus() }

        bonusAmountSource.observeSource(
            key = "saveUSDTCountDownKey",
            onObserve = ::observeCountDown,
            onElse = ::loadBonusTopUp
        )

        // This launch runs whether or not the observer's onElse path also calls loadBonusTopUp, so
        // the top-up can load more than once.
        viewModelScope.launch { loadBonusTopUp() }
    }
}
