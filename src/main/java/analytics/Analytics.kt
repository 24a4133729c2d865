/*
 * An injectable class with no members or behaviour of its own.
 */
package analytics

import javax.inject.Inject

class Analytics @Inject constructor()
