/*
 * Declares EventTracker, an empty class with an injectable constructor and no members.
 */
package tracking

import javax.inject.Inject

class EventTracker @Inject constructor()
