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
