/*
 * Holds a LoginBonusState and a nullable bonusConfig. Init passes LoadBonusConfigTask to u783_2.ه
 * and then calls refreshBonus, which does the same with FetchBonusTask, so both tasks are handed
 * off in that order.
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

import u363e.u2d16_2

import u37e9.u3129_2

import u405a.u3a8a_2

import u407c.u783_2

@HiltViewModel
class LoginBonusConfigViewModel @Inject constructor(
    val appController: AppController,
    val bonusRepository: BonusRepository,
    val spinRepository: SpinRepository,
    val rewardRepository: UserRepository,
): u3a8a_2() {

    val bonusState: LoginBonusState = LoginBonusState()
    /**
     * Starts null and is assigned nowhere in this class.
     */
    var bonusConfig: u2d16_2? = null

    init {
        u783_2.ه(u3129_2.㓝(this), null, 0, LoadBonusConfigTask(this, null), 3)

        refreshBonus()
    }

    /**
     * Returns the u2d16_2 that u783_2.ه yields so callers can hold it. The call in init discards
     * that result.
     */
    fun refreshBonus(): u2d16_2 {
        return u783_2.ه(u3129_2.㓝(this), null, 0, FetchBonusTask(this, null), 3)
    }
}
