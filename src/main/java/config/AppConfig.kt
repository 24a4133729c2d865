package config

import javax.inject.Inject

object AppConfig {
    const val appPackageName = "io.nine.games"
    const val isFirebaseEnabled = true

    /** The red packet content shown until the game server reports one: none yet. */
    fun currentValue() = ""
}

typealias LoginPrefs = storage.LocalStore

class LoginConfig @Inject constructor()

class GmailConfig @Inject constructor() {
    val clientId = "nine-games-web"
}

class CreationParams @Inject constructor() {
    val currency = "IDR"
}
