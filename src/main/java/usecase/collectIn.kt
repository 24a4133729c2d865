package usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The app-wide scope for callback helpers that are given none. */
val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/** A source that answers a request for key with a value, or throws. */
fun interface Source<K, T> {
    suspend fun request(key: K): T
}

/** Requests key from this source in scope and calls onNext with the answer, or onError with the failure. */
fun <K, T> Source<K, T>.collectIn(key: K, onNext: (T) -> Unit, onError: (Throwable) -> Unit, scope: CoroutineScope = appScope): Job =
    scope.launch { runCatching { request(key) }.fold(onNext, onError) }

/** A game-server request that launchRequest runs; a receiver of launchRequest implements it. */
fun interface Endpoint<K, T> {
    suspend fun fetch(key: K): T
}

/** One page of a list: the list's total and this page's items. */
data class Page<T>(val total: Int, val items: List<T>?)

data class Succeeded<T>(val page: T)

/** What launchRequest hands to onSuccess: the answer, as succeeded.page. */
data class RequestResult<T>(val succeeded: Succeeded<T>) {
    fun isSuccessful() = succeeded.page != null
}

/** Runs the request for key in scope and calls onSuccess with its result, or onFailure with the failure. */
fun <K, T> Endpoint<K, T>.launchRequest(key: K, onSuccess: (RequestResult<T>) -> Unit, onFailure: (Throwable) -> Unit, scope: CoroutineScope = appScope): Job =
    scope.launch { runCatching { fetch(key) }.fold({ onSuccess(RequestResult(Succeeded(it))) }, onFailure) }
