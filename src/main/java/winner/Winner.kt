package winner

import base.Middleware
import base.Reducer
import data.ApiRepository
import javax.inject.Inject

data class GameWinner(val name: String, val game: String, val amount: Double)

data class GameWinnerState(val winners: List<GameWinner> = emptyList(), val error: String? = null)

object GameWinnerEffect

/** Loads the recent winners. */
class Winner @Inject constructor(val api: ApiRepository) : Middleware {
    override suspend fun handle(effect: Any, state: Any?) = if (effect == GameWinnerEffect) api.get<List<GameWinner>>("winners") else null
}

object GameWinnerDefaults : Reducer {
    override fun reduce(state: Any?, result: Any) = (state as GameWinnerState).let {
        when (result) {
            is List<*> -> it.copy(winners = result.filterIsInstance<GameWinner>(), error = null)
            is Throwable -> it.copy(error = result.message)
            else -> it
        }
    }
}
