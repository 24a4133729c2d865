package connectivity

import androidx.compose.runtime.mutableStateOf

/** Whether the device has a network. */
class ConnectivityMonitor {
    val connected = mutableStateOf(false)
}
