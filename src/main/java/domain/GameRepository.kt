package domain

import data.ApiRepository
import filter.ItemFilter
import model.Category
import model.Item
import usecase.Source
import javax.inject.Inject

data class Game(val name: String, val result: String, val bonus: Double)

/** The games on the game server: a game request (its key) answers the game's state. */
class GameRepository @Inject constructor(val api: ApiRepository) : Source<Any, Game> {
    override suspend fun request(key: Any) = api.post<Game>("game", key)

    suspend fun categories() = api.get<List<Category>>("categories")
}

class ItemRepository @Inject constructor(val api: ApiRepository) {
    suspend fun items(category: Long, filter: ItemFilter) = api.get<List<Item>>("items", "category" to category, "filter" to filter)
}
