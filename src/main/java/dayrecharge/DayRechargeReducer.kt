/*
 * Loads the day's recharge tiers and folds the outcome into DayRechargeState. The effect handler
 * answers DayRechargeEffect with a get on "day-recharge", and the reducer turns the loaded result
 * into a new state.
 */
package dayrecharge

import base.Middleware
import base.Reducer
import base.foldLoaded
import base.loadOn
import data.ApiRepository
import javax.inject.Inject

data class RechargeTier(val amount: Double, val bonus: Double)

data class DayRechargeState(val tiers: List<RechargeTier> = emptyList(), val error: String? = null)

object DayRechargeEffect

/** Fetches the day's recharge tiers. */
class DayRechargeEffectHandler @Inject constructor(val api: ApiRepository) : Middleware by loadOn(DayRechargeEffect, { api.get<List<RechargeTier>>("day-recharge") })

/**
 * Given tiers, it replaces the list and clears any earlier error. Given an error, only error
 * changes, so the last tiers stay.
 */
class DayRechargeReducer : Reducer by foldLoaded<DayRechargeState, List<RechargeTier>>({ copy(tiers = it, error = null) }, { copy(error = it) }) {
    companion object {
        /**
         * Built on first access; every later access returns that same reducer.
         */
        val lazyInstance = lazy { DayRechargeReducer() }
    }
}
