/*
 * Holds a Compose flag for whether a popup dialog shows, hidden at first.
 */
package popupstate

import androidx.compose.runtime.mutableStateOf

class PopUpDialogState {
    val isVisible = mutableStateOf(false)
}
