/*
 * Defines the connection states and a check that pings the game server. On success it tells
 * network.Connectivity CONNECTED; on failure it reports FAILED and posts a snackbar.
 */
package connection

import data.ApiRepository
import io.nine.games.ui.screens.dialogs.no_internet.v2.NoInternetViewModel
import network.Connectivity

enum class ConnectionState { NotChecked, CONNECTED, FAILED }

/** Asks the game server whether it answers; network.Connectivity follows the outcome. */
suspend fun NoInternetViewModel.checkConnection() {
    runCatching { ApiRepository().get<Any>("ping") }
        .onSuccess { Connectivity.update(true); Connectivity.update(ConnectionState.CONNECTED) }
        .onFailure { Connectivity.update(false); Connectivity.update(ConnectionState.FAILED); appController.postSnackbarError(it) }
}
