package navigation

import data.ApiRepository
import javax.inject.Inject
import records.PAGE_SIZE
import records.Transaction
import request.RecordFilter
import usecase.Endpoint
import usecase.Page
import usecase.Source

/** The game events the game server lists (such as "Win: 5"), and transaction records: each type has a path of its own below the full list's. */
class Navigator @Inject constructor(val api: ApiRepository) : Source<Unit, List<String>>, Endpoint<RecordFilter, Page<Transaction>> {
    override suspend fun request(key: Unit) = api.get<List<String>>("events")

    override suspend fun fetch(key: RecordFilter) = api.get<Page<Transaction>>(
        listOfNotNull("transactions", key.flag).joinToString("/"), "date" to key.date, "page" to key.index, "size" to PAGE_SIZE
    )
}
