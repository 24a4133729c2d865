/*
 * Holds the profile screen's Compose state and fills it. The profile arrives through the
 * onProfileLoaded and onProfileError callbacks, while loadProfile fetches the VIP, balance and
 * settings.
 */
package profileui

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.personal_center.v2.profile.ProfileViewModel
import member.Vip
import settings.Settings

data class Profile(val nickname: String, val avatar: String)

class ProfileUiState {
    val profile = mutableStateOf<Profile?>(null)
    val vip = mutableStateOf<Vip?>(null)
    val balance = mutableStateOf<Double?>(null)
    val settings = mutableStateOf<Settings?>(null)
}

fun onProfileLoaded(model: ProfileViewModel, profile: Profile) {
    model.uiState.profile.value = profile
}

fun ProfileViewModel.onProfileError(error: Throwable) = appController.postSnackbarError(error)

suspend fun loadProfile(model: ProfileViewModel) = with(model) {
    // One runCatching covers all three calls in order, so a failure stops the later ones. For
    // example, if the account call throws, vip is already set, balance and settings keep their old
    // values, and only the snackbar reports it.
    runCatching {
        uiState.vip.value = vipRepository.vip()
        uiState.balance.value = accountRepository.account().balance
        uiState.settings.value = settingsRepository.settings()
    }.onFailure(appController::postSnackbarError)
}
