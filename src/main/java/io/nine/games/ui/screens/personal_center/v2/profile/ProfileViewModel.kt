/*
 * Profile screen model that keeps a ProfileUiState and starts two loads at creation. One is
 * lifecycleOwner.execute with callbacks into onProfileLoaded and onProfileError; the other is
 * loadProfile, launched with the whole model. Most dependencies are exposed as properties for
 * these functions, while lifecycleOwner and walletController are constructor-only.
 */
package io.nine.games.ui.screens.personal_center.v2.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.AccountRepository
import api.ProfileRepository
import api.RecordRepository
import appcontroller.AppController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import member.ProfileWalletController
import member.VipRepository
import profile.ProfileLifecycleOwner
import profileui.ProfileUiState
import profileui.loadProfile
import profileui.onProfileError
import profileui.onProfileLoaded
import settings.SettingsRepository
import user.UserRepository

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val appController: AppController,
    val profileRepository: ProfileRepository,
    val settingsRepository: SettingsRepository,
    lifecycleOwner: ProfileLifecycleOwner,
    val userRepository: UserRepository,
    val recordRepository: RecordRepository,
    walletController: ProfileWalletController,
    val vipRepository: VipRepository,
    val accountRepository: AccountRepository,
) : ViewModel() {
    val uiState = ProfileUiState()

    init {
        // execute receives viewModelScope as its scope argument after the callbacks. Success
        // passes this model and the result to onProfileLoaded, and failure passes only the error
        // to onProfileError.
        lifecycleOwner.execute(
            Unit,
            { onProfileLoaded(this@ProfileViewModel, it) },
            { onProfileError(it) },
            viewModelScope
        )
        viewModelScope.launch {
            loadProfile(this@ProfileViewModel)
        }
    }
}
