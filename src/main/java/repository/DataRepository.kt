package repository

import data.ApiRepository
import popupinfo.PopUpInfo
import javax.inject.Inject

/** The popups on the game server. */
class DataRepository @Inject constructor(val api: ApiRepository) {
    suspend fun popups() = api.get<List<PopUpInfo>>("popups")
}

class GameRepository @Inject constructor()

class AnalyticsRepository @Inject constructor()
