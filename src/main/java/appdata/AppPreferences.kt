/*
 * Gives storage and session types local names and posts contact invites to the game server.
 */
package appdata

import data.ApiRepository
import invites.InviteRequest
import javax.inject.Inject

typealias AppPreferences = storage.LocalStore
typealias SessionStore = session.SessionStore

/** The player's contacts on the game server. */
class ContactsRepository @Inject constructor(val api: ApiRepository) {
    suspend fun invite(request: InviteRequest) = api.post<Any>("invites", request)
}
