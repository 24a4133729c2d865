/*
 * Holds the account-creation defaults, the entered email and the sign-in once created, all null at
 * first.
 */
package creation

import androidx.compose.runtime.mutableStateOf
import session.SignIn

data class CreationDefaults(val nickname: String, val currency: String)

class CreationState {
    val defaults = mutableStateOf<CreationDefaults?>(null)
    val email = mutableStateOf<String?>(null)
    val created = mutableStateOf<SignIn?>(null)
}
