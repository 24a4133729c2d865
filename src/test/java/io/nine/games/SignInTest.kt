/*
 * Covers the sign-in and account-binding view models: email and phone verification with
 * countdowns, login data, bind-bonus list rules, Google login, account creation and password
 * reset. Countdown ticks are driven by second(), so counts move only when a test asks. Several
 * companion functions take the model as an argument and are called directly, exercising one step
 * on its own.
 */
package io.nine.games

import android.os.Looper
import app.LoadingState
import io.nine.games.ui.screens.dialogs.authentication.email.AuthEmailViewModel
import io.nine.games.ui.screens.dialogs.authentication.phone.AuthPhoneViewModel
import io.nine.games.ui.screens.dialogs.login2.screens.LoginViewModel
import io.nine.games.ui.screens.dialogs.login2.screens.gmail.LoginGmailViewModel
import io.nine.games.ui.screens.dialogs.login2.screens.gmail.create.CreationViewModel
import io.nine.games.ui.screens.dialogs.login2.screens.gmail.reset.ResetPasswordViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * E, G and GE are the bonus type keys the bind-bonus tests pass in and expect back.
 */
private const val E = "BIND_EMAIL_BONUS"
private const val G = "BIND_GOOGLE_BONUS"
private const val GE = "BIND_GOOGLE_EMAIL_BONUS"

class SignInTest : AppTest() {
    /**
     * idleFor advances the main looper's clock by one second and runs the tasks due within it,
     * which is what makes a countdown drop by one between assertions.
     */
    private fun second() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun emailCodeAndCountdown() {
        val model = model<AuthEmailViewModel>()
        val state = model.authEmailState
        AuthEmailViewModel.restartVerification(model, 60)
        // No email is set yet, so restarting verification must set an error straight away.
        assertNotNull(state.error.value)
        waitUntil { state.boundEmail.value != null }
        state.email.value = "a@b.com"
        AuthEmailViewModel.restartVerification(model, 60)
        val first = model.verificationJob!!
        // Restarting while a job runs cancels it and starts over, here from 5; one second later
        // the count reads 4.
        AuthEmailViewModel.restartVerification(model, 5)
        waitUntil { first.isCancelled && state.countdown.intValue == 5 }
        second()
        assertEquals(4, state.countdown.intValue)
    }

    @Test
    fun phoneOtpSignInAndVerifyAccount() {
        val model = model<AuthPhoneViewModel>()
        val state = model.phoneState
        model.submitPhone()
        assertFalse(state.isSubmitted.value)
        AuthPhoneViewModel.requestOtp(model, "0812345678")
        waitUntil { state.countdown.intValue == 60 }
        second()
        assertEquals(59, state.countdown.intValue)
        state.phone.value = "0812345678"
        model.submitPhone()
        waitUntil { state.isSubmitted.value && state.isVerified.value && state.session.value != null }
        var answer: Any? = null
        // The stub server strips the stored password from its reply and answers 401 when the
        // request body carries a different one. That is why the wrong password reaches the failure
        // callback carrying that code.
        model.verifyAccount(app, "0812345678", "wrong", {}, { answer = it })
        waitUntil { "401" in "$answer" }
        model.verifyAccount(app, "0812345678", "secret", { answer = it }, {})
        waitUntil { "t-10001" in "$answer" }
    }

    @Test
    fun loginData() {
        val model = model<LoginViewModel>()
        val progress = model.progress
        model.appController.update(LoadingState(true))
        model.loadData()
        // Loading is set on the controller first. The wait then requires progress.loading to be
        // true, along with options and exactly one G bonus of 10.0.
        waitUntil { progress.loading.value && progress.options.value.any() && progress.bonuses.value == listOf(Triple(G, true, 10.0)) }
    }

    @Test
    fun bindBonusRules() {
        val model = model<LoginViewModel>()
        fun bind(type: String, old: String, flag: Boolean = true) = arrayListOf(old to flag).also { LoginViewModel.applyBindBonus(model, it, type) }
        // Traced rules: GE replaces an enabled E entry, and GE is appended after G. A disabled E
        // stays, with GE appended after it. G is not added beside GE, and a disabled E bound again
        // is left unchanged.
        assertEquals(listOf(GE to true), bind(GE, E))
        assertEquals(listOf(G to true, GE to true), bind(GE, G))
        assertEquals(listOf(E to false, GE to true), bind(GE, E, false))
        assertEquals(listOf(GE to true), bind(G, GE))
        assertEquals(listOf(E to false), bind(E, E, false))
    }

    @Test
    fun bindBonusWithAmountRules() {
        val model = model<LoginViewModel>()
        fun bind(type: String, flag: Boolean) = arrayListOf(Triple(E, flag, 5.0)).also { LoginViewModel.applyBindBonusWithAmount(model, it, 10.0, type) }
        // Whatever the old E entry's flag, it is replaced by one enabled entry of the new type,
        // with amount 10.0 instead of 5.0.
        assertEquals(listOf(Triple(GE, true, 10.0)), bind(GE, false))
        assertEquals(listOf(Triple(G, true, 10.0)), bind(G, true))
    }

    @Test
    fun gmailLogin() {
        val model = model<LoginGmailViewModel>()
        val state = model.gmailState
        waitUntil { state.settings.value != null && state.request.value != null && state.signedIn.value }
        runBlocking { LoginGmailViewModel.runLoginFlow(model, state.request.value!!) }
        assertFalse(model.appController.state!!.flag)
        assertNotNull(model.sessionStore.current.value)
    }

    @Test
    fun creation() {
        val model = model<CreationViewModel>()
        val state = model.creationState
        waitUntil { state.defaults.value != null && state.email.value != null && state.created.value != null }
        runBlocking { CreationViewModel.updateFlag(model, true) }
        assertTrue(model.appController.state!!.flag)
    }

    @Test
    fun resetAfterMismatch() {
        val model = model<ResetPasswordViewModel>()
        val state = model.resetState
        state.fields.value.forEachIndexed { i, f -> f.text.value = "$i" }
        // The fields hold "0", "1" and so on, so they differ. The submit must therefore set an
        // error and leave the controller not loading, and identical fields must then succeed.
        state.submit.trySend(Unit)
        idle()
        assertNotNull(state.error.value)
        assertFalse(model.appController.loading)
        state.fields.value.forEach { it.text.value = "new" }
        state.submit.trySend(Unit)
        waitUntil { state.success.value }
    }
}
