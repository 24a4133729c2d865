/*
 * Fetches the user profile and the game categories from the game server, each through its own
 * injectable class.
 */
package homedata

import data.ApiRepository
import model.Category
import user.User
import javax.inject.Inject

class HomeRepository @Inject constructor(val api: ApiRepository) {
    suspend fun profile() = api.get<User>("user")
}

class HomeStore @Inject constructor(val api: ApiRepository) {
    suspend fun categories() = api.get<List<Category>>("categories")
}
