/*
 * An injectable class with no members or behaviour of its own.
 */
package authconfig

import javax.inject.Inject

class AuthConfig @Inject constructor()
