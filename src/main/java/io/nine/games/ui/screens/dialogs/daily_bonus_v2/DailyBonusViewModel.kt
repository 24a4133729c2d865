/*
 * Backs the daily bonus dialog. Construction loads the bonus data and observes claims as two
 * separate coroutines, and claimBonus turns the user's selected day into a claim request.
 */
package io.nine.games.ui.screens.dialogs.daily_bonus_v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import data.DailyBonusState
import data.PreferenceStore
import dailybonus.ClaimState
import claim.ClaimRequest
import app.AppController
import bonus.BonusRepository

@HiltViewModel
class DailyBonusViewModel @Inject constructor(
    val appController: AppController,
    private val bonusPreferences: PreferenceStore,
    val bonusRepository: BonusRepository,
    val dailyBonusState: DailyBonusState,
) : ViewModel() {

    val claimState = ClaimState()

    init {
        viewModelScope.launch {
            loadDailyBonus()
        }
        viewModelScope.launch {
            observeClaims()
        }
    }

    fun claimBonus() {
        // The selected day is read at tap time and fixed in the request before the coroutine
        // starts.
        val request = ClaimRequest(
            day = claimState.selectedDay.value,
        )
        viewModelScope.launch {
            submitClaim(request)
        }
    }
}
