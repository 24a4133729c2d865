package eventflow

import data.ApiRepository
import event.Event
import usecase.Source
import javax.inject.Inject

/** Where and with which session a game is played. */
data class GameEntry(val address: String, val session: String)

/** Sends the game's events to the game server; entering a game answers where to play it. */
class EventFlow @Inject constructor(val api: ApiRepository) : Source<Event, GameEntry> {
    override suspend fun request(key: Event) = api.post<GameEntry>("game/enter", key)
}
