/*
 * A plain stand-in for Google sign-in on the device, not Google's service: it answers with one
 * signed-in Google account and an ID token for it.
 */
package gmail

import kotlinx.coroutines.flow.MutableStateFlow

data class GoogleAccount(val email: String, val idToken: String)

object GoogleSignIn {
    val account = MutableStateFlow<GoogleAccount?>(GoogleAccount("player@gmail.com", "google-id-token"))
}
