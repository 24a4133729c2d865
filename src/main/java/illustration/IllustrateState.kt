/*
 * Holds the illustrations list and the last load error message as Compose state.
 */
package illustration

import androidx.compose.runtime.mutableStateOf

data class Illustration(val title: String, val image: String, val text: String)

class IllustrateState {
    val items = mutableStateOf(listOf<Illustration>())
    val error = mutableStateOf<String?>(null)
}
