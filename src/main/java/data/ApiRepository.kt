/*
 * Sends every request through ApiRepository. It builds a URL from the base_url string resource,
 * the path and the encoded query, and writes any body as JSON. It demands a 2xx status and parses
 * the answer with Gson into the caller's type, throwing IOException otherwise. The other classes
 * here wrap it for the maintenance notice, recharge records and avatar pictures, or hold plain
 * Compose state.
 */
package data

import avatar.Avatar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import controller.AppController
import io.nine.games.App
import io.nine.games.R
import kotlinx.coroutines.Dispatchers
import maintenance.Maintenance
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import javax.inject.Inject
import usecase.Source
import androidx.compose.runtime.mutableStateOf

/** The one place that talks to the game server: JSON over HTTP, mapped with Gson; throws on failure. */
class ApiRepository @Inject constructor() {
    /**
     * The reified T goes into an anonymous TypeToken so Gson sees the full generic type, such as
     * List<Banner>, rather than a raw List.
     */
    suspend inline fun <reified T> get(path: String, vararg query: Pair<String, Any?>): T =
        request("GET", path, query, null, object : TypeToken<T>() {}.type)

    suspend inline fun <reified T> post(path: String, body: Any?, vararg query: Pair<String, Any?>): T =
        request("POST", path, query, body, object : TypeToken<T>() {}.type)

    @PublishedApi
    internal suspend fun <T> request(method: String, path: String, query: Array<out Pair<String, Any?>>, body: Any?, type: Type): T =
        withContext(Dispatchers.IO) {
            // Null values are dropped, and values are URL-encoded but keys are not: ("page" to 2,
            // "q" to "a b", "k" to null) gives page=2&q=a+b.
            val params = query.filter { it.second != null }.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second.toString(), "UTF-8")}" }
            // With no parameters, no "?" is appended.
            val url = App.instance.getString(R.string.base_url) + path + if (params.isEmpty()) "" else "?$params"
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = method
                if (body != null) {
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { it.write(gson.toJson(body).toByteArray()) }
                }
                // Reading responseCode sends the request. Any status outside 200..299, such as
                // 404, throws with the method, path and code.
                if (connection.responseCode !in 200..299) throw IOException("$method $path: HTTP ${connection.responseCode}")
                // A null result from Gson, as for an empty body, also throws.
                connection.inputStream.reader().use { gson.fromJson<T>(it, type) ?: throw IOException("$method $path: empty answer") }
            } finally {
                // Disconnects on success and on failure alike.
                connection.disconnect()
            }
        }

    companion object {
        /**
         * One Gson instance is shared by every request.
         */
        private val gson = Gson()
    }
}

/** The app's own data on the game server. */
class AppRepository @Inject constructor(val api: ApiRepository) {
    suspend fun maintenance() = api.get<Maintenance>("maintenance")
}

typealias UserRepository = repository.UserRepository
typealias PreferenceStore = storage.LocalStore

data class RechargeRecord(val orderId: String, val amount: Double, val status: String, val time: String)

/** The player's records; failures go to the controller's snackbar. */
class DataRepository @Inject constructor(val api: ApiRepository, val appController: AppController) {
    /**
     * Emits one list. On failure, catch posts to the snackbar and the flow ends without a value.
     */
    fun loadRechargeRecords() = flow { emit(api.get<List<RechargeRecord>>("recharge-records")) }.catch { appController.postSnackbarError(it) }
}

typealias SettingsStore = settings.SettingsRepository
typealias SettingsLoader = repository.SettingsRepository

/** The avatar pictures the player can pick from, and the current one. */
class PhotoSource @Inject constructor(val api: ApiRepository) : Source<Unit, List<Avatar>> {
    /**
     * Fetches the avatar pictures to pick from; the Unit key carries nothing.
     */
    override suspend fun request(key: Unit) = api.get<List<Avatar>>("photos")
    suspend fun current() = api.get<Avatar>("avatar")
}

/** One password field. */
class Credential @Inject constructor() {
    val text = mutableStateOf("")
}

data class DailyBonusDay(val day: Int, val reward: Double)

class DailyBonusState @Inject constructor() {
    val days = mutableStateOf(listOf<DailyBonusDay>())
}
