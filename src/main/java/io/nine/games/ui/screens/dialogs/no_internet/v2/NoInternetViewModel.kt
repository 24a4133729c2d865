/*
 * Hilt view model for the no-internet dialog. It resets the shared Connectivity object, then
 * starts a connection check.
 */
package io.nine.games.ui.screens.dialogs.no_internet.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.Connectivity
import connection.ConnectionState
import connection.checkConnection
import app.AppController

@HiltViewModel
class NoInternetViewModel @Inject constructor(
    val appController: AppController
) : ViewModel() {

    // ────────────── INITIALIZATION ──────────────
    init {
        // These updates run before the launch, so checkConnection starts from false and
        // NotChecked, not from an earlier result.
        Connectivity.update(false)
        Connectivity.update(ConnectionState.NotChecked)
        viewModelScope.launch { checkConnection() }
    }
}
