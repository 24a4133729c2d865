/*
 * Screen model for a withdrawal passcode that holds a PasswordBuffer alongside the injected
 * controller, settings, withdraw repository, validator, security manager and event tracker. On
 * creation it starts three coroutines in viewModelScope, which are cancelled when the model is
 * cleared.
 */
package io.nine.games.ui.screens.v2.passcode

import controller.AppController
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import passcode.PasswordBuffer
import security.SecurityManager
import settings.SettingsStore
import tracking.EventTracker
import withdraw.PasscodeValidator
import withdraw.WithdrawRepository

@HiltViewModel
class WithdrawPasswordViewModelV2 @Inject constructor(
	val appController: AppController,
	val service: SettingsStore,
	val withdrawRepository: WithdrawRepository,
	val passcodeValidator: PasscodeValidator,
	val securityManager: SecurityManager,
	val stateHolder: EventTracker
) : ViewModel() {
	/**
	 * Created per model instance, so its contents last only as long as this ViewModel.
	 */
	val passwordBuffer = PasswordBuffer()

	init {
		viewModelScope.launch {
		}
		viewModelScope.launch {
		}
		viewModelScope.launch {
		}
	}
}
