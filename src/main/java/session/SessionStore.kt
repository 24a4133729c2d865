/*
 * Keeps the signed-in session in a singleton. The store holds Compose state for the bonuses and a
 * StateFlow with the current SignIn, which is null until set. session() fetches a SessionInfo from
 * the session endpoint, and Session and SessionRepository are aliases of the same store.
 */
package session

import androidx.compose.runtime.mutableStateOf
import bonus.Bonus
import data.ApiRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Singleton

/** The signed-in session. */
@Singleton
class SessionStore @Inject constructor(val api: ApiRepository) {
    val bonuses = mutableStateOf(listOf<Bonus>())
    val current = MutableStateFlow<SignIn?>(null)
}

/** What the game server answers to a sign-in. */
data class SignIn(val token: String, val userId: String)

typealias Session = SessionStore
typealias SessionRepository = SessionStore

data class SessionInfo(val userId: String, val token: String)

suspend fun SessionStore.session() = api.get<SessionInfo>("session")
