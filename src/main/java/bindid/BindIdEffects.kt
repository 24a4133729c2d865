/*
 * Declares ID-binding state and effects, and a middleware that posts an accepted BindId to the
 * game server.
 */
package bindid

import base.Middleware
import data.ApiRepository
import javax.inject.Inject

data class BindIdState(val id: String = "", val bound: Boolean = false, val error: String? = null)

val BindIdInitialState = BindIdState()

data class BindId(val id: String)

data class BindResult(val bound: Boolean)

/** Sends an accepted ID number to the game server. */
class BindIdEffects @Inject constructor(val api: ApiRepository) : Middleware {
    /**
     * BaseViewModel reduces an effect before running middlewares, so a blank ID already has error
     * set and is not posted. Every other effect returns null.
     */
    override suspend fun handle(effect: Any, state: Any?) =
        if (effect is BindId && (state as BindIdState).error == null) api.post<BindResult>("bind-id", effect) else null
}
