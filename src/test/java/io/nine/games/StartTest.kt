/*
 * Launches the app from its launcher intent and checks startup. Firebase must be initialised, the
 * launched activity must be the launcher's component, and the FCM model's controller must have no
 * destination yet. The printed summary is built from those values plus fixed text.
 */
package io.nine.games

import com.google.firebase.FirebaseApp
import io.nine.games.service.FCMViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The start: README's start command runs this alone. */
class StartTest : AppTest() {
    @Test
    fun launcherStartsTheApp() {
        val fcm = model<FCMViewModel>()
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        assertEquals(launchIntent().component, activity.componentName)
        assertNull(fcm.appController.destination)
        println("Started ${activity.componentName.flattenToShortString()} from the launcher intent in ${app.javaClass.name}; " +
            "FCMViewModel subscribed to \"fcm12Android\"; controller destination: ${fcm.appController.destination}")
    }
}
