/*
 * Holds an AuthEmailState plus three nullable Job slots, and launches ObserveAuthTask in
 * viewModelScope in init. The companion's restartVerification replaces verificationJob: it logs,
 * calls cancel(null) on the old value if there is one, then stores the new result of launch for a
 * RestartVerificationTask carrying count.
 */
package io.nine.games.ui.screens.dialogs.authentication.email

import android.util.Log

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import account.AccountRepository
import account.LoginStore

import app.AppController

import authconfig.AuthConfig

import authemail.AuthEmailState
import authemail.ObserveAuthTask
import authemail.RestartVerificationTask

import password.PasswordRules

import repository.AuthRepository
import repository.DeviceRepository
import repository.UserRepository

import kotlinx.coroutines.Job

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.launch

import validation.EmailValidator

/**
 * ViewModel for the email authentication dialog.
 */
@HiltViewModel
class AuthEmailViewModel @Inject constructor(
    val appController: AppController,
    val authRepository: AuthRepository,
    val emailValidator: EmailValidator,
    val passwordRules: PasswordRules,
    val codeSender: AuthRepository,
    val captchaState: AuthRepository,
    val deviceInfo: DeviceRepository,
    val sessionStore: UserRepository,
    loginState: LoginStore,
    val accountRepository: AccountRepository,
    authConfig: AuthConfig,
) : ViewModel() {

    /**
     * Within this class only restartVerification writes this slot. resendJob and loginJob start
     * null and are not assigned here.
     */
    var verificationJob: Job? = null
    var resendJob: Job? = null
    var loginJob: Job? = null

    val authEmailState: AuthEmailState = AuthEmailState()

    init {
        viewModelScope.launch(block = ObserveAuthTask(this, null))
    }

    companion object {
        /**
         * Cancels the running verification job, if any, and starts a new one.
         */
        @JvmStatic
        fun restartVerification(model: AuthEmailViewModel, count: Int) {
            // Logs the same fixed tag and message on every call, before the slot is touched.
            Log.i("android-account", "update-002")
            // Uses the old value before it is overwritten; on the first call the slot is null and
            // ?. skips this step.
            model.verificationJob?.cancel(null)
            // count is passed unchanged to RestartVerificationTask together with the model, and
            // the new result replaces the slot.
            model.verificationJob = model.viewModelScope.launch(block = RestartVerificationTask(model, count, null))
        }
    }
}
