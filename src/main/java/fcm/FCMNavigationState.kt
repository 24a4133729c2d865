/*
 * Holds the last intent handed on as observable Compose state, starting as null.
 */
package fcm

import android.content.Intent
import androidx.compose.runtime.mutableStateOf

class FCMNavigationState {
    val intent = mutableStateOf<Intent?>(null)
}
