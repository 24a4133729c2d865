/*
 * Wraps the game server's account endpoints: the player's details, the defaults for creating an
 * account, and a password reset. LoginStore is another name for storage.LocalStore.
 */
package account

import accountdetails.AccountDetails
import creation.CreationDefaults
import data.ApiRepository
import javax.inject.Inject

/** The player's account on the game server. */
class AccountRepository @Inject constructor(val api: ApiRepository) {
    suspend fun account() = api.get<AccountDetails>("account")
    suspend fun creationDefaults() = api.get<CreationDefaults>("account/defaults")
}

class ResetPasswordRepository @Inject constructor(val api: ApiRepository) {
    /**
     * Posts the old and new passwords together as one JSON object and reads a string map back.
     */
    suspend fun reset(password: String, newPassword: String) =
        api.post<Map<String, String>>("password/reset", mapOf("password" to password, "newPassword" to newPassword))
}

typealias LoginStore = storage.LocalStore
