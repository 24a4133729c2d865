/*
 * Keeps no state of its own. In init it launches an ObserveAccountDetailsTask built from this model
 * in viewModelScope, and it exposes appController as a public property.
 */
package io.nine.games.ui.screens.dialogs.account_details

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import accountdetails.ObserveAccountDetailsTask

import app.AppController

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.launch

@HiltViewModel
class AccountDetailsDialogViewModel @Inject constructor(
    val appController: AppController,
) : ViewModel() {
    init {
        viewModelScope.launch(block = ObserveAccountDetailsTask(this, null))
    }
}
