/*
 * Keeps the repositories and session store it is given as public properties, starts observing
 * progress on creation and loads login data when loadData is called. The companion functions edit
 * a list of displayed bind bonuses that the caller owns, in place: a Google+email bonus replaces
 * the email one, a Google bonus replaces the email one unless Google+email is already listed, and
 * an email bonus is only added when no bind bonus is listed.
 */
package io.nine.games.ui.screens.dialogs.login2.screens

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import settings.SettingsRepository
import session.SessionStore
import preferences.PreferencesRepository
import auth.EmailRepository
import auth.GoogleRepository
import progress.Progress
import bonus.BonusRepository
import config.LoginConfig
import config.LoginPrefs
import controller.AppController
import account.AccountRepository
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class LoginViewModel @Inject constructor(
    val appController: AppController,
    loginConfig: LoginConfig,
    unusedGoogleRepository: GoogleRepository,
    loginPrefs: LoginPrefs,
    unusedEmailRepository: EmailRepository,
    accountRepository: AccountRepository,
    emailRepository: EmailRepository,
    googleRepository: GoogleRepository,
    sessionStore: SessionStore,
    bonusRepository: BonusRepository,
    settingsRepository: SettingsRepository,
    preferencesRepository: PreferencesRepository,
    @ApplicationContext context: Context
) : ViewModel() {
    val loginPrefs = loginPrefs
    val accountRepository = accountRepository
    val emailRepository = emailRepository
    val googleRepository = googleRepository
    val sessionStore = sessionStore
    val bonusRepository = bonusRepository
    val settingsRepository = settingsRepository
    val preferencesRepository = preferencesRepository

    /**
     * Declared above init, so it is already built when the init block starts observeProgress.
     */
    val progress = Progress()

    init {
        viewModelScope.launch {
            observeProgress()
        }
    }

    fun loadData() {
        // Runs loadLoginData on Dispatchers.IO instead of viewModelScope's default, and each
        // call starts a new load without cancelling an earlier one.
        viewModelScope.launch(Dispatchers.IO) {
            loadLoginData()
        }
    }

    companion object {
        // Puts the bonus for bindType into the list; the Google+email bonus takes the place of the email one.
        @JvmStatic
        fun applyBindBonus(
            model: LoginViewModel,
            displayBonus: ArrayList<Pair<String, Boolean>>,
            bindType: String
        ) {
            // Names are read once, before any change, so the checks below see the list as it was
            // passed in.
            val existingNames = displayBonus.map { it.first }
            if (bindType == "BIND_GOOGLE_EMAIL_BONUS") {

                // ArrayList.remove drops only the first entry equal to the pair, so only entries
                // flagged true are removed. Example: [(BIND_EMAIL_BONUS, true)] becomes
                // [(BIND_GOOGLE_EMAIL_BONUS, true)], and an existing BIND_GOOGLE_BONUS entry stays
                // in place.
                displayBonus.remove(Pair("BIND_GOOGLE_EMAIL_BONUS", true))
                displayBonus.remove(Pair("BIND_EMAIL_BONUS", true))
                displayBonus.add(Pair("BIND_GOOGLE_EMAIL_BONUS", true))
            } else if (bindType == "BIND_GOOGLE_BONUS" && !existingNames.contains("BIND_GOOGLE_EMAIL_BONUS")) {

                // Skipped when Google+email is already listed, so a Google bonus never joins the
                // combined one; the new entry is appended at the end.
                displayBonus.remove(Pair("BIND_EMAIL_BONUS", true))
                displayBonus.add(Pair("BIND_GOOGLE_BONUS", true))
            } else if (bindType == "BIND_EMAIL_BONUS" && !existingNames.contains("BIND_GOOGLE_EMAIL_BONUS") && !existingNames.contains(
                    "BIND_GOOGLE_BONUS"
                ) && !existingNames.contains("BIND_EMAIL_BONUS")
            ) {
                // Added only when none of the three names is present, whatever their flags, so
                // [(BIND_EMAIL_BONUS, false)] stays unchanged.
                displayBonus.add(Pair("BIND_EMAIL_BONUS", true))
            }
        }

        // Same as applyBindBonus, for entries that also carry the bonus amount.
        @JvmStatic
        fun applyBindBonusWithAmount(
            model: LoginViewModel,
            displayBonus: ArrayList<Triple<String, Boolean, Double>>,
            amount: Double,
            bindType: String
        ) {
            val existingNames = displayBonus.map { it.first }
            if (bindType == "BIND_GOOGLE_EMAIL_BONUS") {

                // Unlike the pair version, removeAll matches by name alone, so every entry with
                // this name is removed whatever its flag or amount; for example
                // [(BIND_EMAIL_BONUS, false, 5.0)] with amount 10.0 becomes
                // [(BIND_GOOGLE_EMAIL_BONUS, true, 10.0)].
                displayBonus.removeAll { it.first == "BIND_GOOGLE_EMAIL_BONUS" }
                displayBonus.removeAll { it.first == "BIND_EMAIL_BONUS" }
                displayBonus.add(
                    Triple(
                        "BIND_GOOGLE_EMAIL_BONUS",
                        true,
                        amount
                    )
                )
            } else if (bindType == "BIND_GOOGLE_BONUS" && !existingNames.contains("BIND_GOOGLE_EMAIL_BONUS")) {

                // The new entry takes the amount passed in, and the amount of a removed email
                // entry is not carried over.
                displayBonus.removeAll { it.first == "BIND_EMAIL_BONUS" }
                displayBonus.add(
                    Triple(
                        "BIND_GOOGLE_BONUS",
                        true,
                        amount
                    )
                )
            } else if (bindType == "BIND_EMAIL_BONUS" && !existingNames.contains("BIND_GOOGLE_EMAIL_BONUS") && !existingNames.contains(
                    "BIND_GOOGLE_BONUS"
                ) && !existingNames.contains("BIND_EMAIL_BONUS")
            ) {
                displayBonus.add(
                    Triple(
                        "BIND_EMAIL_BONUS",
                        true,
                        amount
                    )
                )
            }
        }
    }
}
