package repository

import accountdetails.AccountDetails
import data.ApiRepository
import javax.inject.Inject
import selfwithdrawui.Withdraw
import walletui.Wallet

/** The player's money on the game server: balance, withdraw terms and wallets. */
class Repository @Inject constructor(val api: ApiRepository) {
    suspend fun balance() = api.get<AccountDetails>("account").balance
    suspend fun withdraw() = api.get<Withdraw>("withdraw")
    suspend fun wallets() = api.get<List<Wallet>>("wallets")
}
