package rewarditems

import base.Middleware
import base.Reducer
import data.ApiRepository
import reward.RewardEffect
import reward.RewardState

data class Reward(val amount: Double)

/** Collects the reward from the game server. */
class RewardItem : Middleware {
    override suspend fun handle(effect: Any, state: Any?) = if (effect == RewardEffect) ApiRepository().post<Reward>("reward", null) else null
}

object RewardDefaults : Reducer {
    override fun reduce(state: Any?, result: Any) = (state as RewardState).let {
        when (result) {
            is Reward -> it.copy(collected = true, amount = result.amount, error = null)
            is Throwable -> it.copy(error = result.message)
            else -> it
        }
    }
}
