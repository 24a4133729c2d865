package mailbox

import data.ApiRepository
import javax.inject.Inject

typealias MailPreferences = storage.LocalStore

data class Mail(val id: Int, val title: String, val content: String, val read: Boolean)

/** The player's mail on the game server. */
class MailRepository @Inject constructor(val api: ApiRepository) {
    suspend fun mails() = api.get<List<Mail>>("mails")
}
