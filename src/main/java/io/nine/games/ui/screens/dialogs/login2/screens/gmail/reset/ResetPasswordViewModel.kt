/*
 * Hilt view model for the password-reset dialog. On creation it launches runResetPassword with the
 * three injected credentials in viewModelScope, so the flow runs once per instance and stops when
 * the model is cleared. setLoading pushes a LoadingState carrying the flag into AppController.
 */
package io.nine.games.ui.screens.dialogs.login2.screens.gmail.reset

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import data.Credential
import app.AppController
import app.LoadingState
import account.ResetPasswordRepository
import passwordreset.ResetState
import passwordreset.runResetPassword

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    val appController: AppController,
    credential: Credential,
    newCredential: Credential,
    repeatCredential: Credential,
    val repository: ResetPasswordRepository
) : ViewModel() {

    val resetState = ResetState()

    init {
        viewModelScope.launch {
            // Named arguments bind each credential to its parameter by name, so the order in this
            // call does not matter.
            runResetPassword(
                credential = credential,
                repeatCredential = repeatCredential,
                newCredential = newCredential
            )
        }
    }

    suspend fun setLoading(loading: Boolean) {
        if (loading) appController.update(LoadingState(loading = true))
        else appController.update(LoadingState(loading = false))
    }
}
