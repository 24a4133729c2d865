/*
 * Reads the account balance from the AccountDetails at the account endpoint.
 */
package wallet

import accountdetails.AccountDetails
import data.ApiRepository
import javax.inject.Inject

class WalletController @Inject constructor(val api: ApiRepository) {
    suspend fun balance() = api.get<AccountDetails>("account").balance
}
