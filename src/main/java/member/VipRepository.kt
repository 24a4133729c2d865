/*
 * Fetches the player's VIP level and points; ProfileWalletController is an empty injectable class.
 */
package member

import data.ApiRepository
import javax.inject.Inject

data class Vip(val level: Int, val points: Int)

class VipRepository @Inject constructor(val api: ApiRepository) {
    suspend fun vip() = api.get<Vip>("profile/vip")
}

class ProfileWalletController @Inject constructor()
