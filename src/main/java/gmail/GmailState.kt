/*
 * Tracks the device's Google sign-in in Compose state. observeGmailState mirrors whether an
 * account is present. observeGmailAccount builds a login request from each signed-in account,
 * using the configured client id.
 */
package gmail

import androidx.compose.runtime.mutableStateOf
import auth.GmailSettings
import config.GmailConfig
import kotlinx.coroutines.flow.filterNotNull
import request.GmailContext

class GmailState {
    val settings = mutableStateOf<GmailSettings?>(null)
    val signedIn = mutableStateOf(false)
    /** The Gmail login request for the device's Google account. */
    val request = mutableStateOf<GmailContext?>(null)

    suspend fun observeGmailState(): Unit = GoogleSignIn.account.collect { signedIn.value = it != null }

    /**
     * Null accounts are skipped, so signing out leaves the last request in place.
     */
    suspend fun observeGmailAccount(config: GmailConfig) = GoogleSignIn.account.filterNotNull().collect {
        request.value = GmailContext(it.email, it.idToken, config.clientId)
    }
}
