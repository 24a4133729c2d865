package api

import data.ApiRepository
import javax.inject.Inject
import recordrequest.WithdrawRequest
import recordui.Record

class RecordRepository @Inject constructor(val api: ApiRepository) {
    suspend fun records() = api.get<List<Record>>("records")

    /** The server matches the request; the answer is matched here too, as the stand-in serves whole documents. */
    suspend fun search(request: WithdrawRequest) = api.post<List<Record>>("records", request)
        .filter { it.type == request.type && it.description.contains(request.text, true) }.take(request.pageSize)
}
