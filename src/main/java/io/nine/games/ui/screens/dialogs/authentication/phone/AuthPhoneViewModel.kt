/*
 * Backs the phone sign-in dialog. Construction starts three long-lived coroutines in
 * viewModelScope that watch login, OTP and session. The public entry points launch one-shot work
 * for sending an OTP, submitting the phone and verifying the account. All of it ends with the
 * ViewModel's scope.
 */
package io.nine.games.ui.screens.dialogs.authentication.phone

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import phoneauth.PhoneState
import phoneauth.SuccessCallback
import callbacks.ErrorCallback
import data.ApiRepository
import data.PreferenceStore
import data.SettingsStore
import session.Session
import auth.AuthRepository
import analytics.Analytics
import app.AppController

@HiltViewModel
class AuthPhoneViewModel @Inject constructor(
    val appController: AppController,
    val authRepository: AuthRepository,
    private val userRepository: ApiRepository,
    val session: Session,
    private val preferences: PreferenceStore,
    settings: SettingsStore,
    private val otpRepository: ApiRepository,
    private val accountRepository: ApiRepository,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Holds the validity, loading and submitted flags that submitPhone reads and writes.
     */
    val phoneState = PhoneState()

    /**
     * These job handles let a repeated call cancel the earlier run; only verifyJob is replaced
     * after construction.
     */
    private var verifyJob: Job? = null
    private var loginJob: Job? = null
    private var otpJob: Job? = null

    init {
        Log.i("android-account", "update-003")
        loginJob?.cancel()
        loginJob = viewModelScope.launch {
            watchLogin()
        }

        otpJob?.cancel()
        otpJob = viewModelScope.launch {
            watchOtp()
        }

        viewModelScope.launch {
            watchSession()
        }
    }

    companion object {
        @JvmStatic
        fun requestOtp(viewModel: AuthPhoneViewModel, phone: String) {
            viewModel.viewModelScope.launch {
                sendOtp(viewModel, phone)
            }
        }
    }

    fun submitPhone() {
        // Invalid input returns before any flag changes or work starts.
        if (!phoneState.isValid()) return

        phoneState.isLoading.value = true
        phoneState.isSubmitted.value = true

        // Cancelling first keeps at most one verification running; submitFlow is untracked, so
        // each submit starts another.
        verifyJob?.cancel()
        verifyJob = viewModelScope.launch {
            verifyFlow()
        }

        viewModelScope.launch {
            submitFlow()
        }
    }

    fun verifyAccount(context: Context, phone: String, password: String, onSuccess: SuccessCallback, onError: ErrorCallback) {
        viewModelScope.launch {
            accountFlow(context, phone, password, onSuccess, onError)
        }
    }
}
