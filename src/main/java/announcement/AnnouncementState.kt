/*
 * Holds announcements as Compose state, with a task that fetches them into the view model's state
 * and posts any failure to the app controller's snackbar.
 */
package announcement

import androidx.compose.runtime.mutableStateOf
import data.ApiRepository
import io.nine.games.ui.screens.dialogs.announcement.AnnouncementCasesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

data class Announcement(val title: String, val content: String)

class AnnouncementState {
    val items = mutableStateOf(listOf<Announcement>())
}

class LoadAnnouncementsTask(val model: AnnouncementCasesViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Uses a fresh ApiRepository instead of an injected one; a success replaces the whole
        // list.
        runCatching { ApiRepository().get<List<Announcement>>("announcements") }
            .onSuccess { model.announcementState.items.value = it }
            .onFailure(model.appController::postSnackbarError)
    }
}
