package session

import data.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

/** The signed-in session. */
@Singleton
class SessionStore @Inject constructor(val api: ApiRepository)

typealias Session = SessionStore
typealias SessionRepository = SessionStore

data class SessionInfo(val userId: String, val token: String)

suspend fun SessionStore.session() = api.get<SessionInfo>("session")
