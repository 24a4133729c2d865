/*
 * Hilt view model for the serving-privilege dialog. It holds a PrivilegeState and launches
 * loadPrivilege in viewModelScope when created, so loading starts with the model and is cancelled
 * when the model is cleared.
 */
package io.nine.games.ui.screens.dialogs.serving_privilege

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import data.UserRepository
import privilege.PrivilegeState
import privilege.loadPrivilege
import app.AppController

@HiltViewModel
class ServingPrivilegeViewModel @Inject constructor(
    val appController: AppController,
    val privilegeData: UserRepository
) : ViewModel() {

    val privilegeState = PrivilegeState()

    init { viewModelScope.launch { loadPrivilege() } }
}
