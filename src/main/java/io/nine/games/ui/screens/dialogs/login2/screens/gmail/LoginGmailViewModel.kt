/*
 * Keeps the repositories and session store it is given, starts three loaders or observers on
 * creation, and sets a flag on the app controller around a Gmail login request. runLoginFlow
 * raises the flag with updateAutoLogin(true) before it calls sendRequest, and either callback
 * lowers it again.
 */
package io.nine.games.ui.screens.dialogs.login2.screens.gmail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import session.SessionStore
import auth.EmailRepository
import auth.GoogleRepository
import auth.sendRequest
import gmail.GmailState
import bonus.BonusRepository
import bonus.RewardRepository
import config.GmailConfig
import controller.AppController
import controller.ControllerState
import account.AccountRepository
import datastore.DataStoreRepository
import request.GmailContext

@HiltViewModel
class LoginGmailViewModel @Inject constructor(
    val appController: AppController,
    rewardRepository: RewardRepository,
    bonusRepository: BonusRepository,
    gmailConfig: GmailConfig,
    unusedEmailRepository: EmailRepository,
    emailRepository: EmailRepository,
    googleRepository: GoogleRepository,
    sessionStore: SessionStore,
    accountRepository: AccountRepository,
    dataStoreRepository: DataStoreRepository
) : ViewModel() {
    val emailRepository = emailRepository
    val googleRepository = googleRepository
    val sessionStore = sessionStore
    val accountRepository = accountRepository

    val gmailState = GmailState()

    /**
     * Each launch is a separate coroutine in viewModelScope, so none waits for another and their
     * progress has no fixed order; all three are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            loadGmailSettings()
        }
        viewModelScope.launch {
            gmailState.observeGmailState()
        }
        viewModelScope.launch {
            gmailState.observeGmailAccount(gmailConfig)
        }
    }

    suspend fun updateAutoLogin(autoLogin: Boolean) {
        if (autoLogin) {
            // Both branches send a ControllerState with message set to null and differ only in the
            // first argument.
            appController.updateState(ControllerState(true, message = null))
        } else {
            appController.updateState(ControllerState(false, message = null))
        }
    }

    companion object {
        @JvmStatic
        suspend fun runLoginFlow(
            model: LoginGmailViewModel,
            context: GmailContext
        ) {
            model.updateAutoLogin(true)
            // Both callbacks reset the flag to false, so it is cleared whichever one sendRequest
            // invokes.
            model.sessionStore.sendRequest(
                context,
                { model.updateAutoLogin(false) },
                { model.updateAutoLogin(false) }
            )
        }
    }
}
