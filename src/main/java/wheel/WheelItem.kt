package wheel

import base.Middleware
import base.Reducer
import data.ApiRepository
import javax.inject.Inject

data class Prize(val name: String, val amount: Double)

data class WheelState(val prizes: List<Prize> = emptyList(), val error: String? = null)

object WheelEffect

/** Loads the wheel's prizes. */
class WheelItem @Inject constructor(val api: ApiRepository) : Middleware {
    override suspend fun handle(effect: Any, state: Any?) = if (effect == WheelEffect) api.get<List<Prize>>("wheel") else null
}

enum class Default : Reducer {
    INITIAL;

    override fun reduce(state: Any?, result: Any) = (state as WheelState).let {
        when (result) {
            is List<*> -> it.copy(prizes = result.filterIsInstance<Prize>(), error = null)
            is Throwable -> it.copy(error = result.message)
            else -> it
        }
    }
}
