/*
 * Backs the avatar-change dialog by wiring two streams into the ViewModel at construction, then
 * loading the current avatar.
 */
package io.nine.games.ui.screens.dialogs.change_avatar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import dispatchers.AppDispatchers
import session.Session
import flows.Flows
import data.PhotoSource
import avatar.AvatarState
import app.AppController

@HiltViewModel
class ChangeAvatarViewModel @Inject constructor(
    val appController: AppController,
    private val avatarRepository: Session,
    photoFlow: PhotoSource,
    val photoSource: PhotoSource,
) : ViewModel() {

    val avatarState = AvatarState()

    init {
        // Each Flows.collect call pairs a source with the IO dispatcher, a value handler and a
        // failure handler; the second call uses the Session as its source.
        Flows.collect(photoFlow, AppDispatchers.IO, ::observePhoto, ::photoFailure)
        Flows.collect(avatarRepository, AppDispatchers.IO, ::observeAvatars, ::avatarFailure)
        viewModelScope.launch {
            loadAvatar()
        }
    }
}
