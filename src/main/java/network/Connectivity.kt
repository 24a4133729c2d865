/*
 * Holds the app-wide reachability of the game server in two StateFlows, a flag and a connection
 * state, each set by its own update overload.
 */
package network

import connection.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the game server is reachable, app-wide. */
object Connectivity {
    /**
     * Starts false, so collectors see the server as unreachable until something calls update.
     */
    val connected = MutableStateFlow(false)
    val state = MutableStateFlow(ConnectionState.NotChecked)

    fun update(connected: Boolean) {
        this.connected.value = connected
    }

    fun update(state: ConnectionState) {
        this.state.value = state
    }
}
