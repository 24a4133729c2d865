package config

object AppConfig {
    const val appPackageName = "io.nine.games"
    const val isFirebaseEnabled = true

    /** The red packet content shown until the game server reports one: none yet. */
    fun currentValue() = ""
}

typealias LoginPrefs = storage.LocalStore
