package user

import data.ApiRepository
import kotlinx.coroutines.flow.MutableStateFlow
import usecase.Source
import javax.inject.Inject
import javax.inject.Singleton

data class User(val name: String, val avatar: String?, val balance: Double, val vipLevel: Int)

/** The signed-in player as last loaded from the game server; each request reloads it. */
@Singleton
class UserStore @Inject constructor(val api: ApiRepository) : Source<Unit, User> {
    val user = MutableStateFlow<User?>(null)

    override suspend fun request(key: Unit) = api.get<User>("user").also { user.value = it }
}

typealias UserRepository = repository.UserRepository
