package activitystate

import activities.ActivityItem
import androidx.compose.runtime.mutableStateOf

enum class UiEvent { Activities, Events }

/** The activities dialog: its shown tab and the activities. */
class MutableEventState {
    val state = mutableStateOf(UiEvent.Activities)
    val items = mutableStateOf(listOf<ActivityItem>())
}
