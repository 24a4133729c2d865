package topup

import data.ApiRepository
import javax.inject.Inject

data class TopUpOffer(val amount: Double, val bonus: Double)

/** Top-up bonus offers on the game server. */
class TopUpRepository @Inject constructor(val api: ApiRepository)
