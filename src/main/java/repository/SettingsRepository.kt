package repository

import data.ApiRepository
import javax.inject.Inject

data class Settings(val version: String, val serviceUrl: String)

/** The game's settings on the game server. */
class SettingsRepository @Inject constructor(val api: ApiRepository) {
    suspend fun settings() = api.get<Settings>("settings")
}
