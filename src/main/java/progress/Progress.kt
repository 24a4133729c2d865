package progress

import androidx.compose.runtime.mutableStateOf

/** The login dialog's progress flag and the login data it shows. */
class Progress {
    val loading = mutableStateOf(false)
    val options = mutableStateOf(listOf<String>())
    val bonuses = mutableStateOf(listOf<Triple<String, Boolean, Double>>())
}
