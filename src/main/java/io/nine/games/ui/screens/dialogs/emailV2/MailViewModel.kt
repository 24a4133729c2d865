/*
 * Backs the mail dialog. Construction launches observeMail in viewModelScope, and composeState is
 * the state object the dialog reads. Three MailRepository parameters are injected under different
 * names alongside mailPreferences, so Hilt must supply that type.
 */
package io.nine.games.ui.screens.dialogs.emailV2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mail.ComposeState
import app.AppController
import mailbox.MailPreferences
import mailbox.MailRepository

@HiltViewModel
class MailViewModel @Inject constructor(
    val mailRepository: MailRepository,
    private val mailPreferences: MailPreferences,
    private val contactRepository: MailRepository,
    private val notificationRepository: MailRepository,
    val appController: AppController,
) : ViewModel() {

    val composeState = ComposeState()

    init {
        viewModelScope.launch {
            observeMail()
        }
    }
}
