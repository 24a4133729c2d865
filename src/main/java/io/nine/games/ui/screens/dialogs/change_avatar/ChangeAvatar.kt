/*
 * Feeds ChangeAvatarViewModel's avatarState. Two callbacks take the photos and the avatars from
 * their sources, and failures from either go to the snackbar. loadAvatar fetches the current
 * choice.
 */
package io.nine.games.ui.screens.dialogs.change_avatar

import avatar.Avatar

fun ChangeAvatarViewModel.observePhoto(photos: List<Avatar>) {
    avatarState.photos.value = photos
}

fun ChangeAvatarViewModel.photoFailure(error: Throwable) = appController.postSnackbarError(error)

fun ChangeAvatarViewModel.observeAvatars(avatars: List<Avatar>) {
    avatarState.avatars.value = avatars
}

fun ChangeAvatarViewModel.avatarFailure(error: Throwable) = appController.postSnackbarError(error)

suspend fun ChangeAvatarViewModel.loadAvatar() {
    // On failure the current avatar keeps its previous value.
    runCatching { photoSource.current() }
        .onSuccess { avatarState.current.value = it }
        .onFailure(appController::postSnackbarError)
}
