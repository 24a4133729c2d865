/*
 * Fetches the bet-record page-size setting from the game server as a usecase.Source keyed by Unit.
 * invoke hands the request and both callbacks to collectIn.
 */
package betrecord

import data.ApiRepository
import javax.inject.Inject
import usecase.Source
import usecase.collectIn

data class BetRecordConfig(val pageSize: Int)

/** The bet-record screen's settings on the game server. */
class BetRecordConfigRepository @Inject constructor(val api: ApiRepository) : Source<Unit, BetRecordConfig> {
    override suspend fun request(key: Unit) = api.get<BetRecordConfig>("bet-records/config")

    operator fun invoke(params: Unit, onSuccess: (BetRecordConfig) -> Unit, onError: (Throwable) -> Unit) =
        collectIn(params, onSuccess, onError)
}
