package repository

import data.ApiRepository
import javax.inject.Inject
import records.PAGE_SIZE
import usecase.Endpoint
import usecase.Page

data class ActivityItem(val title: String, val reward: Double)

data class ActionResult(val message: String)

/** The activity list on the game server, a page at a time; index 0 is the first page. */
class PaymentRepository @Inject constructor(val api: ApiRepository) : Endpoint<Int, Page<ActivityItem>> {
    override suspend fun fetch(key: Int) = api.get<Page<ActivityItem>>("activities", "page" to key + 1, "size" to PAGE_SIZE)
}

/** Performs the player's actions in an activity. */
class ActivityRepository @Inject constructor(val api: ApiRepository) {
    suspend fun perform(action: String) = api.post<ActionResult>("activities/action", mapOf("action" to action))
}

typealias ConfigRepository = settings.SettingsRepository
