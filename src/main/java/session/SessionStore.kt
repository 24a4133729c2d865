package session

import androidx.compose.runtime.mutableStateOf
import bonus.Bonus
import data.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

/** The signed-in session. */
@Singleton
class SessionStore @Inject constructor(val api: ApiRepository) {
    val bonuses = mutableStateOf(listOf<Bonus>())
}

typealias Session = SessionStore
typealias SessionRepository = SessionStore
