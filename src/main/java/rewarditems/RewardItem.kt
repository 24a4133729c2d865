/*
 * Collects a reward through a middleware and a reducer. RewardItem posts to the reward endpoint
 * with a null body. RewardDefaults then marks the state collected with the returned amount, or
 * sets the error text.
 */
package rewarditems

import base.Middleware
import base.Reducer
import base.foldLoaded
import base.loadOn
import data.ApiRepository
import reward.RewardEffect
import reward.RewardState

data class Reward(val amount: Double)

/** Collects the reward from the game server. */
class RewardItem : Middleware by loadOn(RewardEffect, { ApiRepository().post<Reward>("reward", null) })

object RewardDefaults : Reducer by foldLoaded<RewardState, Reward>({ copy(collected = true, amount = it.amount, error = null) }, { copy(error = it) })
