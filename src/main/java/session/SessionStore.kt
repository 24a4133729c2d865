package session

import data.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

/** The signed-in session. */
@Singleton
class SessionStore @Inject constructor(val api: ApiRepository)

typealias Session = SessionStore
typealias SessionRepository = SessionStore
