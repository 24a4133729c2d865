package user

import data.ApiRepository
import javax.inject.Inject
import usecase.Source

data class Player(val nickname: String, val vipLevel: Int)

/** The player as the game server knows them. */
class UserStore @Inject constructor(val api: ApiRepository) : Source<Unit, Player> {
    override suspend fun request(key: Unit) = api.get<Player>("player")
}
