/*
 * Declares an empty Helper class that Hilt can construct.
 */
package helper

import javax.inject.Inject

class Helper @Inject constructor()
