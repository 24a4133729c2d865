package settings

import data.ApiRepository
import javax.inject.Inject

data class Settings(val language: String, val sound: Boolean)

/** The player's settings and the login options on the game server. */
class SettingsRepository @Inject constructor(val api: ApiRepository) {
    suspend fun settings() = api.get<Settings>("profile/settings")

    suspend fun loginOptions() = api.get<List<String>>("login/options")
}

typealias SettingsStore = SettingsRepository

typealias SettingsData = repository.SettingsRepository
