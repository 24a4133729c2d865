/*
 * Holds an AuthEmailState plus three nullable u2d16_2 slots, and passes ObserveAuthTask to
 * u783_2.ه in init. The companion's restartVerification replaces verificationJob: it logs, calls
 * 㪊(null) on the old value if there is one, then stores the new result of u783_2.ه for a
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

import u363e.u2d16_2

import u37e9.u3129_2

import u405a.u3a8a_2

import u407c.u783_2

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
) : u3a8a_2() {

    /**
     * Within this class only restartVerification writes this slot. resendJob and loginJob start
     * null and are not assigned here.
     */
    var verificationJob: u2d16_2? = null
    var resendJob: u2d16_2? = null
    var loginJob: u2d16_2? = null

    val authEmailState: AuthEmailState = AuthEmailState()

    init {
        u783_2.ه(u3129_2.㓝(this), null, 0, ObserveAuthTask(this, null), 3)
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
            model.verificationJob?.㪊(null)
            // count is passed unchanged to RestartVerificationTask together with the model, and
            // the new result replaces the slot.
            model.verificationJob = u783_2.ه(u3129_2.㓝(model), null, 0, RestartVerificationTask(model, count, null), 3)
        }
    }
}
