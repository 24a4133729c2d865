package navigation

import data.ApiRepository
import usecase.Source
import javax.inject.Inject

/** The game events the game server lists, such as "Win: 5". */
class Navigator @Inject constructor(val api: ApiRepository) : Source<Unit, List<String>> {
    override suspend fun request(key: Unit) = api.get<List<String>>("events")
}
