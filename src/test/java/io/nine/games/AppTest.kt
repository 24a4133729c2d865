package io.nine.games

import android.content.Intent
import connection.ConnectionState
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import network.Connectivity
import org.robolectric.RuntimeEnvironment
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer

/** The one shared base: the stub game server up, and the app started afresh (not yet connected) from its launcher intent, as the system starts it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: App get() = RuntimeEnvironment.getApplication() as App
    lateinit var started: ActivityController<MainActivity>
    val activity: MainActivity get() = started.get()

    @Before
    fun startApp() {
        StubServer.start()
        Connectivity.update(false)
        Connectivity.update(ConnectionState.NotChecked)
        started = Robolectric.buildActivity(MainActivity::class.java, launchIntent()).setup()
        idle()
    }

    fun launchIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    inline fun <reified T : ViewModel> model(): T = ViewModelProvider(activity)[T::class.java].also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until done() holds: the game server is answered on other threads. */
    fun waitUntil(done: () -> Boolean) {
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
