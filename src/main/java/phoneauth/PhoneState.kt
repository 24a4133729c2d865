/*
 * Holds Compose state for a phone sign-in screen: the phone and otp text, the loading, submitted
 * and verified flags, a countdown and the current SignIn, plus a flow carrying the last sign-in
 * Result.
 */
package phoneauth

import android.util.Patterns
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import session.SignIn

class PhoneState {
    val phone = mutableStateOf("")
    val otp = mutableStateOf("")
    val isLoading = mutableStateOf(false)
    val isSubmitted = mutableStateOf(false)
    val isVerified = mutableStateOf(false)
    val countdown = mutableIntStateOf(0)
    val session = mutableStateOf<SignIn?>(null)
    /** The result of the last sign-in. */
    val login = MutableStateFlow<Result<SignIn>?>(null)

    /**
     * matches() needs the whole text to fit Patterns.PHONE, so an empty phone or one with trailing
     * letters is invalid.
     */
    fun isValid() = Patterns.PHONE.matcher(phone.value).matches()
}

typealias SuccessCallback = (SignIn) -> Unit
