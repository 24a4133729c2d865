/*
 * Hilt view model that, on creation, may switch the shared event state to the events tab and then
 * starts loading activities in its own coroutine scope. A saved-state flag makes the tab switch
 * happen only once. refreshActivity lets outside callers start that same load again.
 */
package io.nine.games.ui.screens.dialogs.activity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

import controller.AppController

import activitystate.MutableEventState
import activitystate.UiEvent

import usecases.ActivityUseCase

import appdata.AppPreferences
import appdata.ContactsRepository
import appdata.SessionStore

import activities.ActivityRepository

@HiltViewModel
class ActivityViewModel @Inject constructor(
    val navController: AppController,
    appPreferences: AppPreferences,
    sessionStore: SessionStore,
    val preferences: ContactsRepository,
    contacts: ContactsRepository,
    val repository: ActivityRepository,
    useCase: ActivityUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val events = MutableEventState()

    init {
        // Show the events tab only on the first opening of this dialog
        if (savedStateHandle.get<Boolean>("firstTime") == true) {
            events.state.value = UiEvent.Events
            // Clearing the flag in the saved state stops a recreated model, such as after
            // rotation, from switching tabs again; a missing or false flag skips the whole block.
            savedStateHandle["firstTime"] = false
        }
        // The load runs in viewModelScope, so it is cancelled when the model is cleared.
        viewModelScope.launch { loadActivities() }
    }

    companion object {
        @JvmStatic
        fun refreshActivity(model: ActivityViewModel) {
            model.viewModelScope.launch { model.loadActivities() }
        }
    }

}
