package profile

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.home.v2.dashboard_profile.DashboardProfileViewModel
import user.User

class ProfileState {
    val user = mutableStateOf<User?>(null)
    val error = mutableStateOf<String?>(null)
}

/** Loads the player into the user store, then follows the store. */
suspend fun DashboardProfileViewModel.observeProfile() {
    runCatching { userStore.request(Unit) }.onFailure { profileState.error.value = it.message }
    userStore.user.collect { profileState.user.value = it }
}
