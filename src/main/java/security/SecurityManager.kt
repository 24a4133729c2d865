/*
 * Declares SecurityManager, an empty class with an injectable constructor and no members.
 */
package security

import javax.inject.Inject

class SecurityManager @Inject constructor()
