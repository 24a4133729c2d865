package api

import betrequest.BetRecordRequest
import data.ApiRepository
import javax.inject.Inject
import recordrequest.WithdrawRequest
import recordui.Record
import usecase.Page
import usecase.Source
import usecase.collectIn

data class BetRecord(val game: String, val bet: Double, val win: Double)

/** The player's records; bet records a page at a time. */
class RecordRepository @Inject constructor(val api: ApiRepository) : Source<BetRecordRequest, Page<BetRecord>> {
    suspend fun records() = api.get<List<Record>>("records")

    /** The records that match the request: its type and text, at most its page size. */
    suspend fun search(request: WithdrawRequest) = api.post<List<Record>>("records", request)
        .filter { it.type == request.type && it.description.contains(request.text, true) }.take(request.pageSize)

    override suspend fun request(key: BetRecordRequest) =
        api.get<Page<BetRecord>>("bet-records", "period" to key.period, "keyword" to key.keyword, "page" to key.page, "size" to key.size)

    operator fun invoke(request: BetRecordRequest, onSuccess: (Page<BetRecord>) -> Unit, onError: (Throwable) -> Unit) =
        collectIn(request, onSuccess, onError)
}

class ProfileRepository @Inject constructor(val api: ApiRepository)

typealias AccountRepository = account.AccountRepository
