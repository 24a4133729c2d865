/*
 * Declares an activity item and fetches the activities list from the game server.
 */
package activities

import data.ApiRepository
import javax.inject.Inject

data class ActivityItem(val title: String, val image: String)

class ActivityRepository @Inject constructor(val api: ApiRepository) {
    suspend fun activities() = api.get<List<ActivityItem>>("activities")
}
