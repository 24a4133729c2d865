package domain

import data.ApiRepository
import filter.ItemFilter
import model.Category
import model.Item
import usecase.Source
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

data class Game(val name: String, val result: String, val bonus: Double)

/** The games on the game server: a game request (its key) answers the game's state. */
class GameRepository @Inject constructor(val api: ApiRepository) : Source<Any, Game> {
    override suspend fun request(key: Any) = api.post<Game>("game", key)

    suspend fun categories() = api.get<List<Category>>("categories")
}

class ItemRepository @Inject constructor(val api: ApiRepository) {
    suspend fun items(category: Long, filter: ItemFilter) = api.get<List<Item>>("items", "category" to category, "filter" to filter)
}

data class VipLevel(val level: Int, val deposit: Double)

/** VIP data on the game server. */
class Repository @Inject constructor(val api: ApiRepository)

/** The app-wide VIP levels table, as the game server last gave it. */
@Singleton
class VipState @Inject constructor(val api: ApiRepository) : Source<String, List<VipLevel>> {
    val levels = MutableStateFlow(listOf<VipLevel>())

    override suspend fun request(key: String) = api.get<List<VipLevel>>("vip-levels").also { levels.value = it }
}
