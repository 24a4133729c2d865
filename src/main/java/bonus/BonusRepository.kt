package bonus

import data.ApiRepository
import javax.inject.Inject

data class BindBonus(val type: String, val amount: Double)

class BonusRepository @Inject constructor(val api: ApiRepository) {
    suspend fun bindBonuses() = api.get<List<BindBonus>>("bonus/bind")
}

class RewardRepository @Inject constructor()
