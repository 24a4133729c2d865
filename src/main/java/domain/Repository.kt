package domain

import data.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import usecase.Source

data class VipLevel(val level: Int, val deposit: Double)

/** VIP data on the game server. */
class Repository @Inject constructor(val api: ApiRepository)

/** The app-wide VIP levels table, as the game server last gave it. */
@Singleton
class VipState @Inject constructor(val api: ApiRepository) : Source<String, List<VipLevel>> {
    val levels = MutableStateFlow(listOf<VipLevel>())

    override suspend fun request(key: String) = api.get<List<VipLevel>>("vip-levels").also { levels.value = it }
}
