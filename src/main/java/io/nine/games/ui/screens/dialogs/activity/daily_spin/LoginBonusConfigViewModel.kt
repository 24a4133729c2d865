/*
 * Holds a LoginBonusState and a nullable bonusConfig. Init launches LoadBonusConfigTask in
 * viewModelScope and then calls refreshBonus, which does the same with FetchBonusTask, so both
 * tasks are handed off in that order.
 */
package io.nine.games.ui.screens.dialogs.activity.daily_spin

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import app.AppController

import bonus.BonusRepository

import dailyspin.FetchBonusTask
import dailyspin.LoadBonusConfigTask
import dailyspin.LoginBonusState

import repository.SpinRepository
import repository.UserRepository

import kotlinx.coroutines.Job

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.launch

@HiltViewModel
class LoginBonusConfigViewModel @Inject constructor(
    val appController: AppController,
    val bonusRepository: BonusRepository,
    val spinRepository: SpinRepository,
    val rewardRepository: UserRepository,
): ViewModel() {

    val bonusState: LoginBonusState = LoginBonusState()
    /**
     * Starts null and is assigned nowhere in this class.
     */
    var bonusConfig: Job? = null

    init {
        viewModelScope.launch(block = LoadBonusConfigTask(this, null))

        refreshBonus()
    }

    /**
     * Returns the Job that launch yields so callers can hold it. The call in init discards
     * that result.
     */
    fun refreshBonus(): Job {
        return viewModelScope.launch(block = FetchBonusTask(this, null))
    }
}
