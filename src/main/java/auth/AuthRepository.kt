/*
 * Calls the game server for email codes, phone OTPs, sign-in, email registration and Google
 * settings. A session can also be signed in with a Google context.
 */
package auth

import data.ApiRepository
import request.GmailContext
import session.SessionStore
import session.SignIn
import javax.inject.Inject

data class Otp(val resendAfter: Int)

data class OtpCheck(val verified: Boolean)

/** Codes and sign-in on the game server. */
class AuthRepository @Inject constructor(val api: ApiRepository) {
    suspend fun sendCode(email: String) = api.post<Map<String, Any>>("email/code", mapOf("email" to email))
    suspend fun requestOtp(phone: String) = api.post<Otp>("otp", mapOf("phone" to phone))
    suspend fun verifyOtp(phone: String, otp: String) = api.post<OtpCheck>("otp/verify", mapOf("phone" to phone, "otp" to otp))
    /**
     * The pairs become one JSON object. If a key repeats, mapOf keeps its last value, so ("a" to
     * "1", "a" to "2") sends a = 2.
     */
    suspend fun signIn(vararg fields: Pair<String, String>) = api.post<SignIn>("login", mapOf(*fields))
}

class EmailRepository @Inject constructor(val api: ApiRepository) {
    /**
     * Registers with an email and a currency and returns the same SignIn type as login.
     */
    suspend fun register(email: String, currency: String) = api.post<SignIn>("register", mapOf("email" to email, "currency" to currency))
}

data class GmailSettings(val enabled: Boolean, val bindBonus: Double)

class GoogleRepository @Inject constructor(val api: ApiRepository) {
    /**
     * Reads whether Google sign-in is on and its bind bonus.
     */
    suspend fun settings() = api.get<GmailSettings>("google/settings")
}

/** Signs in with the Google account of context; on success the session is signed in. */
suspend fun SessionStore.sendRequest(context: GmailContext, onSuccess: suspend (SignIn) -> Unit, onError: suspend (Throwable) -> Unit) =
    runCatching { api.post<SignIn>("login", context) }
        .onSuccess { current.value = it; onSuccess(it) }
        .onFailure { onError(it) }
