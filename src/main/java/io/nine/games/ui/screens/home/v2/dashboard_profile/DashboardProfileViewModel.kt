/*
 * Backs the dashboard profile panel with a ProfileState and the injected UserStore. On creation it
 * launches observeProfile in viewModelScope, which runs until the view model is cleared.
 */
package io.nine.games.ui.screens.home.v2.dashboard_profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import user.UserStore
import profile.ProfileState
import profile.observeProfile
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardProfileViewModel @Inject constructor(
    val userStore: UserStore
) : ViewModel() {
    val profileState = ProfileState()

    init {
        viewModelScope.launch { observeProfile() }
    }
}
