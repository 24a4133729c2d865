/*
 * Records an invite through the contact repository, and only after that succeeds opens the intent
 * that the chosen target builds from the phone number and message. When the invite fails, the
 * error goes to the app controller's snackbar and no intent is started.
 */
package io.nine.games.ui.screens.dialogs.whatsAppOrSms

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

import controller.AppController

import userdata.ContactRepository
import userdata.SessionRepository

import messaging.MessageSettings

import invites.InviteRequest

import targets.InviteTarget

import whatsappstate.WhatsAppState

@HiltViewModel
class WhatsAppViewModel @Inject constructor(
    val appController: AppController,
    val session: SessionRepository,
    val contacts: ContactRepository,
    val settings: MessageSettings
) : ViewModel() {
    
    val state = WhatsAppState()

    init {
        viewModelScope.launch { }
    }

    /**
     * The context must be able to start activities and stays captured until the invite call
     * returns.
     */
    fun sendInvite(
        context: Context,
        phoneNumber: String,
        message: String,
        intentType: InviteTarget,
        request: InviteRequest
    ) {
        viewModelScope.launch {
            // runCatching turns any exception thrown by invite into a failure, which routes it to
            // onFailure.
            runCatching { contacts.invite(request) }
                .onSuccess { context.startActivity(intentType.intent(phoneNumber, message)) }
                .onFailure(appController::postSnackbarError)
        }
    }
}
