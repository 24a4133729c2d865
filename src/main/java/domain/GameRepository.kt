package domain

import data.ApiRepository
import usecase.Source
import javax.inject.Inject

data class Game(val name: String, val result: String, val bonus: Double)

/** Sends a game request (its key) to the game server and answers the game's state. */
class GameRepository @Inject constructor(val api: ApiRepository) : Source<Any, Game> {
    override suspend fun request(key: Any) = api.post<Game>("game", key)
}
