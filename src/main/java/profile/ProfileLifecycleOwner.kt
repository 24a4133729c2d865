package profile

import data.ApiRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import profileui.Profile
import usecase.Source
import usecase.collectIn
import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.home.v2.dashboard_profile.DashboardProfileViewModel
import user.User

/** Loads the player's profile in the scope it is given and hands it to one of two callbacks. */
class ProfileLifecycleOwner @Inject constructor(val api: ApiRepository) : Source<Unit, Profile> {
    override suspend fun request(key: Unit) = api.get<Profile>("profile")

    fun execute(params: Unit, onSuccess: (Profile) -> Unit, onError: (Throwable) -> Unit, scope: CoroutineScope) =
        collectIn(params, onSuccess, onError, scope)
}

class ProfileState {
    val user = mutableStateOf<User?>(null)
    val error = mutableStateOf<String?>(null)
}

/** Loads the player into the user store, then follows the store. */
suspend fun DashboardProfileViewModel.observeProfile() {
    runCatching { userStore.request(Unit) }.onFailure { profileState.error.value = it.message }
    userStore.user.collect { profileState.user.value = it }
}
