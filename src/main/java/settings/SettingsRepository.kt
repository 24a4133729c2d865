package settings

import data.ApiRepository
import javax.inject.Inject

data class Settings(val language: String, val sound: Boolean)

/** The player's settings on the game server. */
class SettingsRepository @Inject constructor(val api: ApiRepository) {
    suspend fun settings() = api.get<Settings>("profile/settings")
}

typealias SettingsStore = SettingsRepository
