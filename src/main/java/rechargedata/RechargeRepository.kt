/*
 * Fetches the recharge channels and amounts from the recharge endpoint as one Recharge.
 */
package rechargedata

import data.ApiRepository
import javax.inject.Inject

data class Recharge(val channels: List<String>, val amounts: List<Int>)

class RechargeRepository @Inject constructor(val api: ApiRepository) {
    suspend fun recharge() = api.get<Recharge>("recharge")
}
