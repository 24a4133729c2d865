package config

object AppConfig {
    const val appPackageName = "io.nine.games"
    const val isFirebaseEnabled = true
}

typealias LoginPrefs = storage.LocalStore
