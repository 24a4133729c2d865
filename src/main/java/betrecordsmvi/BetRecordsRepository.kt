/*
 * Plugs bet records into BaseViewModel's effect loop. The repository answers only LoadBetRecords,
 * by fetching the list, and MviDefault folds a loaded list in and clears error, or folds a
 * failure's message into error.
 */
package betrecordsmvi

import base.Middleware
import base.Reducer
import base.foldLoaded
import base.loadOn
import data.ApiRepository
import javax.inject.Inject

data class BetRecord(val game: String, val bet: Double, val win: Double, val time: String)

data class BetRecordsState(val records: List<BetRecord> = emptyList(), val error: String? = null)

object LoadBetRecords

/** Fetches the bet records. */
class BetRecordsRepository @Inject constructor(val api: ApiRepository) : Middleware by loadOn(LoadBetRecords, { api.get<List<BetRecord>>("bet-records") })

object MviDefault : Reducer by foldLoaded<BetRecordsState, List<BetRecord>>({ copy(records = it, error = null) }, { copy(error = it) })
