/*
 * Declares an empty injectable FilterState and the three item filters.
 */
package filter

import javax.inject.Inject

class FilterState @Inject constructor()

enum class ItemFilter { ALL, HOT, NEW }
