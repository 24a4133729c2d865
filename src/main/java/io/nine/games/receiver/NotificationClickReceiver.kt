/*
 * Handles a tap on a notification by passing its "jumpType" and "activityType" extras on to the
 * app. If the app is judged to be in the background, the receiver starts the app's launch activity
 * with those extras. Otherwise it sends them in a local "FCMNotification" broadcast, so a
 * foreground component registered for that action can navigate instead.
 */
package io.nine.games.receiver

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import config.AppConfig

class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val jumpType = intent.getStringExtra("jumpType")
        val activityType = intent.getStringExtra("activityType")

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A process of this package that is not foreground counts as background, and a null
        // process list also counts as background. If no process matches the package, any returns
        // false and the broadcast path is taken.
        val isAppInBackground = activityManager.runningAppProcesses?.any { processInfo ->
            processInfo.processName == context.packageName && processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: true

        if (isAppInBackground) {
            // App is not in the foreground, open its launch activity with FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP
            val launchIntent = context.packageManager.getLaunchIntentForPackage(AppConfig.appPackageName)?.apply {
                putExtra("jumpType", jumpType)
                putExtra("activityType", activityType)
                // NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TOP
                // clears activities above an existing instance.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // When the package has no launch intent, the click does nothing.
            if (launchIntent != null) {
                context.startActivity(launchIntent)
            }
        } else {
            // App is in the foreground, send a broadcast to handle navigation
            val navigateIntent = Intent("FCMNotification").apply {
                putExtra("jumpType", jumpType)
                putExtra("activityType",activityType)
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(navigateIntent)
        }
    }
}
