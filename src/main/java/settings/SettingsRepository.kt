package settings

import data.ApiRepository
import javax.inject.Inject

/** The game server's settings. */
class SettingsRepository @Inject constructor(val api: ApiRepository) {
    suspend fun loginOptions() = api.get<List<String>>("login/options")
}
