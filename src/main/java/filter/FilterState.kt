package filter

import javax.inject.Inject

class FilterState @Inject constructor()
