/*
 * Declares AudioController, an empty class that an injector can construct.
 */
package sound

import javax.inject.Inject

class AudioController @Inject constructor()
