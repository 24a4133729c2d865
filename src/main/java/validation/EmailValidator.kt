/*
 * Checks email text against Android's Patterns.EMAIL_ADDRESS, and the whole string must match.
 */
package validation

import android.util.Patterns
import javax.inject.Inject

class EmailValidator @Inject constructor() {
    fun isValid(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
