/*
 * Backs the no-connection dialog. It owns its own ConnectivityMonitor and, from construction, runs
 * watchConnectivity in viewModelScope until the ViewModel is cleared.
 */
package io.nine.games.ui.screens.dialogs.cannot_connect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import connectivity.ConnectivityMonitor
import app.AppController

@HiltViewModel
class NoInternetViewModel @Inject constructor(
    private val appController: AppController,
) : ViewModel() {

    val connectivityMonitor = ConnectivityMonitor()

    init {
        viewModelScope.launch {
            watchConnectivity()
        }
    }
}
