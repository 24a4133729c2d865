/*
 * Declares banks and bound cards and fetches each list from the game server.
 */
package bank

import data.ApiRepository
import javax.inject.Inject

data class Bank(val code: String, val name: String)

data class Card(val bankName: String, val cardNumber: String, val holder: String)

class BankRepository @Inject constructor(val api: ApiRepository) {
    suspend fun banks() = api.get<List<Bank>>("banks")
    suspend fun cards() = api.get<List<Card>>("cards")
}
