package betrecordsmvi

import base.Middleware
import base.Reducer
import data.ApiRepository
import javax.inject.Inject

data class BetRecord(val game: String, val bet: Double, val win: Double, val time: String)

data class BetRecordsState(val records: List<BetRecord> = emptyList(), val error: String? = null)

object LoadBetRecords

/** Fetches the bet records. */
class BetRecordsRepository @Inject constructor(val api: ApiRepository) : Middleware {
    override suspend fun handle(effect: Any, state: Any?) = if (effect == LoadBetRecords) api.get<List<BetRecord>>("bet-records") else null
}

object MviDefault : Reducer {
    override fun reduce(state: Any?, result: Any) = (state as BetRecordsState).let {
        when (result) {
            is List<*> -> it.copy(records = result.filterIsInstance<BetRecord>(), error = null)
            is Throwable -> it.copy(error = result.message)
            else -> it
        }
    }
}
