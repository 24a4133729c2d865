/*
 * Declares bonus types, fetches the bind bonuses from the game server, and keeps a bonus top-up
 * result as Compose state, null until one arrives.
 */
package bonus

import data.ApiRepository
import javax.inject.Inject
import androidx.compose.runtime.mutableStateOf
import service.BonusTopup
import usecase.RequestResult

data class Bonus(val name: String, val amount: Double)

data class BindBonus(val type: String, val amount: Double)

/** The player's bonuses on the game server. */
class BonusRepository @Inject constructor(val api: ApiRepository) {
    suspend fun bindBonuses() = api.get<List<BindBonus>>("bonus/bind")
}

class RewardRepository @Inject constructor()

class BonusTopupState {
    val data = mutableStateOf<RequestResult<BonusTopup>?>(null)
}
