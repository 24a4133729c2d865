/*
 * Robolectric tests for notification taps and the extras MainActivity reads to navigate. tap fakes
 * the app's process importance through the ActivityManager shadow, then calls
 * NotificationClickReceiver.onReceive directly; open sends a new intent to the activity already
 * running. Results are read from appController.destination or from the next activity the app
 * started.
 */
package io.nine.games

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.content.Intent
import io.nine.games.receiver.NotificationClickReceiver
import io.nine.games.service.FCMViewModel
import io.nine.games.ui.new_navigation.ActivityRoute
import io.nine.games.ui.new_navigation.getRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NotificationTest : AppTest() {
    private fun destination() = model<FCMViewModel>().appController.destination

    private fun tap(importance: Int, jumpType: String?, activityType: String?) {
        val process = RunningAppProcessInfo(app.packageName, 1, null).also { it.importance = importance }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(process))
        NotificationClickReceiver().onReceive(app, Intent().putExtra("jumpType", jumpType).putExtra("activityType", activityType))
        idle()
    }

    private fun open(vararg extras: Pair<String, String>) {
        started.newIntent(Intent().apply { extras.forEach { putExtra(it.first, it.second) } })
        idle()
    }

    @Test
    fun tapInBackgroundStartsLaunchActivityWithExtras() {
        // A cached process counts as background, so the receiver starts MainActivity with NEW_TASK
        // and CLEAR_TOP, copies both extras, and sets no destination itself.
        tap(RunningAppProcessInfo.IMPORTANCE_CACHED, "activity", "5")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        assertEquals("activity", started.getStringExtra("jumpType"))
        assertEquals("5", started.getStringExtra("activityType"))
        assertNull(destination())
    }

    @Test
    fun tapInForegroundReachesRunningActivity() {
        // In the foreground no activity is started; the route goes straight to the running app.
        tap(RunningAppProcessInfo.IMPORTANCE_FOREGROUND, null, "5")
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(ActivityRoute("5"), destination())
    }

    @Test
    fun jumpTypeNavigatesToKnownRouteOrActivityRoute() {
        // getRoute knows "activity" and returns null for an unknown type.
        assertEquals(ActivityRoute(), getRoute("activity"))
        assertNull(getRoute("nowhere"))
        open("jumpType" to "activity")
        assertEquals(ActivityRoute(), destination())
        // Cleared so the next assertion can only pass by a fresh navigation: an unknown jumpType
        // still falls back to ActivityRoute().
        model<FCMViewModel>().appController.destination = null
        open("jumpType" to "nowhere")
        assertEquals(ActivityRoute(), destination())
    }

    @Test
    fun activityTypeAloneOrWithJumpTypeOpensItsDialog() {
        open("activityType" to "3")
        assertEquals(ActivityRoute("3"), destination())
        // With both extras, activityType decides the route even when jumpType is unknown.
        open("jumpType" to "nowhere", "activityType" to "4")
        assertEquals(ActivityRoute("4"), destination())
    }
}
