package dayrecharge

import base.Middleware
import base.Reducer
import data.ApiRepository
import javax.inject.Inject

data class RechargeTier(val amount: Double, val bonus: Double)

data class DayRechargeState(val tiers: List<RechargeTier> = emptyList(), val error: String? = null)

object DayRechargeEffect

/** Fetches the day's recharge tiers. */
class DayRechargeEffectHandler @Inject constructor(val api: ApiRepository) : Middleware {
    override suspend fun handle(effect: Any, state: Any?) = if (effect == DayRechargeEffect) api.get<List<RechargeTier>>("day-recharge") else null
}

class DayRechargeReducer : Reducer {
    override fun reduce(state: Any?, result: Any) = (state as DayRechargeState).let {
        when (result) {
            is List<*> -> it.copy(tiers = result.filterIsInstance<RechargeTier>(), error = null)
            is Throwable -> it.copy(error = result.message)
            else -> it
        }
    }

    companion object {
        val lazyInstance = lazy { DayRechargeReducer() }
    }
}
