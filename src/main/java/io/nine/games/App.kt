/*
 * Starts the Hilt application, keeps it in App.instance and initialises Firebase when the process
 * starts.
 */
package io.nine.games

import android.app.Application
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    override fun onCreate() {
        super.onCreate()
        // Reading instance before this line throws, because it is lateinit.
        instance = this
        FirebaseApp.initializeApp(this)
    }

    companion object {
        lateinit var instance: App
    }
}
