package events

import data.AppRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import purchase.FirstPurchaseOffer
import storage.LocalStore
import usecase.appScope

/** Calls onObserve with the number stored under key, or onElse when none is. */
fun LocalStore.observeSource(key: String, onObserve: (Long) -> Unit, onElse: () -> Unit) = read(key, onObserve, onElse)

/** Requests the first-purchase offers in scope and hands each to onObserve, or calls onElse when the request fails. */
fun AppRepository.observeSource(key: Unit, onObserve: (FirstPurchaseOffer) -> Unit, onElse: () -> Unit, scope: CoroutineScope = appScope): Job =
    scope.launch { runCatching { api.get<List<FirstPurchaseOffer>>("first-purchase") }.fold({ it.forEach(onObserve) }, { onElse() }) }
