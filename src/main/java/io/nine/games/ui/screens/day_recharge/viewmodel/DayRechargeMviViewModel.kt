/*
 * Defines the day-recharge model entirely through MviViewModel's constructor. It supplies a fresh
 * DayRechargeState, the injected effect handler wrapped by listOf, and the reducer read from
 * DayRechargeReducer.lazyInstance, so every instance shares that one reducer.
 */
package io.nine.games.ui.screens.day_recharge.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import dayrecharge.DayRechargeEffectHandler
import dayrecharge.DayRechargeReducer
import dayrecharge.DayRechargeState

import mvi.MviViewModel

@HiltViewModel
class DayRechargeMviViewModel @Inject constructor(
    effect: DayRechargeEffectHandler,
) : MviViewModel<DayRechargeReducer>(
    DayRechargeState(),
    listOf(effect),
    DayRechargeReducer.lazyInstance.value,
)
