/*
 * Drives phone sign-in for AuthPhoneViewModel. sendOtp starts the resend countdown, and verifyFlow
 * checks the code. submitFlow stores the sign-in result in phoneState.login, and watchLogin turns
 * that result into the current session or a snackbar. watchSession copies the session back into
 * phoneState, and accountFlow signs in with a password and reports through callbacks.
 */
package io.nine.games.ui.screens.dialogs.authentication.phone

import android.content.Context
import callbacks.ErrorCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import phoneauth.SuccessCallback

/**
 * Null is skipped, so nothing happens until submitFlow stores a result.
 */
suspend fun AuthPhoneViewModel.watchLogin() = phoneState.login.filterNotNull().collect { result ->
    result.onSuccess { session.current.value = it }.onFailure(appController::postSnackbarError)
}

/** Counts the OTP resend wait down, once a second. */
suspend fun AuthPhoneViewModel.watchOtp() {
    while (true) {
        delay(1000)
        // Decrements only above zero, so the countdown stops at 0. sendOtp sets its starting value
        // from resendAfter.
        if (phoneState.countdown.intValue > 0) phoneState.countdown.intValue--
    }
}

suspend fun AuthPhoneViewModel.watchSession(): Unit = session.current.collect { phoneState.session.value = it }

suspend fun sendOtp(viewModel: AuthPhoneViewModel, phone: String) {
    runCatching { viewModel.authRepository.requestOtp(phone) }
        .onSuccess { viewModel.phoneState.countdown.intValue = it.resendAfter }
        .onFailure(viewModel.appController::postSnackbarError)
}

suspend fun AuthPhoneViewModel.verifyFlow() {
    runCatching { authRepository.verifyOtp(phoneState.phone.value, phoneState.otp.value) }
        .onSuccess { phoneState.isVerified.value = it.verified }
        .onFailure(appController::postSnackbarError)
    // Runs whatever the outcome, so the loading flag is cleared after success and failure alike.
    phoneState.isLoading.value = false
}

suspend fun AuthPhoneViewModel.submitFlow() {
    // The failure is stored as a Result rather than thrown, so watchLogin is the one that reports
    // it.
    phoneState.login.value = runCatching { authRepository.signIn("phone" to phoneState.phone.value, "otp" to phoneState.otp.value) }
}

suspend fun AuthPhoneViewModel.accountFlow(context: Context, phone: String, password: String, onSuccess: SuccessCallback, onError: ErrorCallback) {
    runCatching { authRepository.signIn("phone" to phone, "password" to password) }
        .onSuccess { session.current.value = it; onSuccess(it) }
        .onFailure { onError(it.message) }
}
