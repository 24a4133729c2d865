package repository

import accountdetails.AccountDetails
import data.ApiRepository
import javax.inject.Inject
import selfwithdrawui.Withdraw
import walletui.Wallet
import popupinfo.PopUpInfo
import records.PAGE_SIZE
import usecase.Endpoint
import usecase.Page

/** The player's money on the game server: balance, withdraw terms and wallets. */
class Repository @Inject constructor(val api: ApiRepository) {
    suspend fun balance() = api.get<AccountDetails>("account").balance
    suspend fun withdraw() = api.get<Withdraw>("withdraw")
    suspend fun wallets() = api.get<List<Wallet>>("wallets")
}

typealias AuthRepository = auth.AuthRepository

class DeviceRepository @Inject constructor()

/** The popups on the game server. */
class DataRepository @Inject constructor(val api: ApiRepository) {
    suspend fun popups() = api.get<List<PopUpInfo>>("popups")
}

class GameRepository @Inject constructor()

class AnalyticsRepository @Inject constructor()

data class ActivityItem(val title: String, val reward: Double)

data class ActionResult(val message: String)

/** The activity list on the game server, a page at a time; index 0 is the first page. */
class PaymentRepository @Inject constructor(val api: ApiRepository) : Endpoint<Int, Page<ActivityItem>> {
    override suspend fun fetch(key: Int) = api.get<Page<ActivityItem>>("activities", "page" to key + 1, "size" to PAGE_SIZE)
}

/** Performs the player's actions in an activity. */
class ActivityRepository @Inject constructor(val api: ApiRepository) {
    suspend fun perform(action: String) = api.post<ActionResult>("activities/action", mapOf("action" to action))
}

typealias ConfigRepository = settings.SettingsRepository

data class Settings(val version: String, val serviceUrl: String)

/** The game's settings on the game server. */
class SettingsRepository @Inject constructor(val api: ApiRepository) {
    suspend fun settings() = api.get<Settings>("settings")
}

/** The daily spin on the game server. */
class SpinRepository @Inject constructor(val api: ApiRepository)

/** The player's data on the game server. */
class UserRepository @Inject constructor(val api: ApiRepository)
