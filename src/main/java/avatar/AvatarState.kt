package avatar

import androidx.compose.runtime.mutableStateOf

data class Avatar(val id: Int, val image: String)

/** The pictures to pick from, the session's avatars and the current one. */
class AvatarState {
    val photos = mutableStateOf(listOf<Avatar>())
    val avatars = mutableStateOf(listOf<Avatar>())
    val current = mutableStateOf<Avatar?>(null)
}
