/*
 * Holds the top navigation's categories as Compose state in a @Singleton-scoped store, empty at
 * first.
 */
package dashboard

import androidx.compose.runtime.mutableStateOf
import model.Category
import javax.inject.Inject
import javax.inject.Singleton

/** The top navigation's tabs. */
@Singleton
class NavigationStore @Inject constructor() {
    val tabs = mutableStateOf(listOf<Category>())
}
