package config

import javax.inject.Inject

class LoginConfig @Inject constructor()

class GmailConfig @Inject constructor() {
    val clientId = "nine-games-web"
}

class CreationParams @Inject constructor() {
    val currency = "IDR"
}
