package domain

import data.ApiRepository
import filter.ItemFilter
import model.Category
import model.Item
import javax.inject.Inject

/** The games on the game server. */
class GameRepository @Inject constructor(val api: ApiRepository) {
    suspend fun categories() = api.get<List<Category>>("categories")
}

class ItemRepository @Inject constructor(val api: ApiRepository) {
    suspend fun items(category: Long, filter: ItemFilter) = api.get<List<Item>>("items", "category" to category, "filter" to filter)
}
