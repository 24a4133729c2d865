/*
 * Routes every incoming intent into FCMViewModel's navigation state. The launch intent is handed
 * on in onCreate and later ones in onNewIntent. Local broadcasts arrive through a receiver that is
 * registered for the activity's lifetime. Each intent replaces the one before it.
 */
package io.nine.games

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.runtime.snapshots.Snapshot
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.AndroidEntryPoint
import io.nine.games.service.FCMViewModel

/** The app's one activity: it hands each intent it gets, and each local "FCMNotification", to FCMViewModel. */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    private val fcmViewModel: FCMViewModel by viewModels()

    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = handOn(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handOn(intent)
        // Registered only after the launch intent is handed on, and unregistered in onDestroy, so
        // broadcasts are taken only while the activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, IntentFilter("FCMNotification"))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handOn(intent)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no broadcast reaches the activity once teardown
        // begins.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
        super.onDestroy()
    }

    /**
     * The write happens inside a mutable snapshot, so it is applied when the block ends and
     * snapshot observers such as snapshotFlow are notified.
     */
    private fun handOn(intent: Intent) = Snapshot.withMutableSnapshot { fcmViewModel.navigationState.intent.value = intent }
}
