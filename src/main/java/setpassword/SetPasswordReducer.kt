/*
 * Validates and sets a withdraw password through a reducer and a middleware. The reducer checks a
 * SetPassword for an empty password and a mismatched repeat, records a PasswordResult's flag, and
 * turns a Throwable into error text. The middleware posts the SetPassword only when the state it
 * is given has no error.
 */
package setpassword

import base.Middleware
import base.Reducer
import data.ApiRepository
import javax.inject.Inject

data class SetPasswordState(val set: Boolean = false, val error: String? = null)

val SetPasswordInitialState = SetPasswordState()

data class SetPassword(val password: String, val repeat: String)

data class PasswordResult(val set: Boolean)

/** Sends an accepted withdraw password to the game server. */
class SetPasswordEffects @Inject constructor(val api: ApiRepository) : Middleware {
    /**
     * The check reads the state passed in, so that state must already reflect the reducer's
     * verdict on this SetPassword. Any other effect returns null.
     */
    override suspend fun handle(effect: Any, state: Any?) =
        if (effect is SetPassword && (state as SetPasswordState).error == null) api.post<PasswordResult>("withdraw-password", effect) else null
}

class SetPasswordReducer : Reducer {
    override fun reduce(state: Any?, result: Any) = (state as SetPasswordState).let {
        when (result) {
            is SetPassword -> when {
                // The empty check comes first: "" with repeat "x" gives "empty password", while
                // "abc" with "abd" gives "passwords differ".
                result.password.isEmpty() -> it.copy(error = "empty password")
                result.password != result.repeat -> it.copy(error = "passwords differ")
                else -> it.copy(error = null)
            }
            is PasswordResult -> it.copy(set = result.set)
            is Throwable -> it.copy(error = result.message)
            else -> it
        }
    }
}
