package service

import data.ApiRepository
import javax.inject.Inject
import usecase.Endpoint

data class BonusTopup(val amount: Double, val bonus: Double)

/** The bonus top-up offer on the game server. */
class Service @Inject constructor(val api: ApiRepository) : Endpoint<Unit, BonusTopup> {
    override suspend fun fetch(key: Unit) = api.get<BonusTopup>("activities/bonus-topup")
}
