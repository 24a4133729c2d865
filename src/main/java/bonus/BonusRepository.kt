package bonus

import data.ApiRepository
import javax.inject.Inject

data class Bonus(val name: String, val amount: Double)

/** The player's bonuses on the game server. */
class BonusRepository @Inject constructor(val api: ApiRepository)
