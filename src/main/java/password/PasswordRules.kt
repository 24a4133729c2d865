/*
 * Declares PasswordRules, an empty class whose @Inject constructor lets an injector create it.
 */
package password

import javax.inject.Inject

class PasswordRules @Inject constructor()
