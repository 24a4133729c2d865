/*
 * Keeps NoInternetViewModel's connectivityMonitor.connected set to whether the device has a
 * default network.
 */
package io.nine.games.ui.screens.dialogs.cannot_connect

import android.net.ConnectivityManager
import android.net.Network
import io.nine.games.App
import kotlinx.coroutines.awaitCancellation

/** Keeps connectivityMonitor in step with the device's default network until cancelled. */
suspend fun NoInternetViewModel.watchConnectivity() {
    val manager = App.instance.getSystemService(ConnectivityManager::class.java)!!
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) { connectivityMonitor.connected.value = true }
        override fun onLost(network: Network) { connectivityMonitor.connected.value = false }
    }
    // Seeded before the callback is registered, so the flag is right even if no callback ever
    // fires.
    connectivityMonitor.connected.value = manager.activeNetwork != null
    manager.registerDefaultNetworkCallback(callback)
    try {
        // Suspends until the caller's coroutine is cancelled; finally then unregisters the
        // callback, so it does not outlive the watch.
        awaitCancellation()
    } finally {
        manager.unregisterNetworkCallback(callback)
    }
}
