/*
 * Declares an empty DispatcherProvider that Hilt can construct by injection.
 */
package dispatcher

import javax.inject.Inject

class DispatcherProvider @Inject constructor()
