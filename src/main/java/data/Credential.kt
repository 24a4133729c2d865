package data

import androidx.compose.runtime.mutableStateOf
import javax.inject.Inject

/** One password field. */
class Credential @Inject constructor() {
    val text = mutableStateOf("")
}
