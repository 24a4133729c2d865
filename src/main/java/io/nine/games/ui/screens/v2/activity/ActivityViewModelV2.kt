/*
 * Drives a tabbed activity screen. loadActivity fetches the pager's current page through
 * paymentRepository and keeps each fetched list in cachedItems, so a later non-loadMore load of a
 * cached index needs no request. launchAction cancels the previous loadJob before starting a new
 * one, so at most one runs at a time. setBonusMode passes the enable flag to the controller as a
 * navigation request for the activity dialog.
 */
package io.nine.games.ui.screens.v2.activity

import activity.ActivityCallback
import activity.Pager
import androidx.compose.runtime.mutableStateOf
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import controller.AppController
import controller.NavigationRequest
import destination.Destination
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import repository.ActivityRepository
import repository.ConfigRepository
import repository.PaymentRepository
import repository.UserRepository
import settings.SettingsStore
import tracking.EventTracker
import usecase.launchRequest

@HiltViewModel
class ActivityViewModelV2 @Inject constructor(
	val navController: AppController,
	val repository: ActivityRepository,
	val paymentRepository: PaymentRepository,
	val userRepository: UserRepository,
	eventTracker: EventTracker,
	val configRepository: UserRepository,
	val settingsStore: SettingsStore,
	val settings: ConfigRepository,
	val extraSettings: ConfigRepository
) : ViewModel() {
	var loadJob: Job? = null
	val pager = Pager()
	/**
	 * Starts with index 0 mapped to null, so the first load of tab 0 finds an entry but still
	 * sends a request.
	 */
	val cachedItems = mutableStateOf(arrayListOf<Pair<Int, List<Any>?>>(0 to null))

	init {
		viewModelScope.launch {
		}
		viewModelScope.launch {
		}
	}

	fun launchAction(action: String, callback: ActivityCallback? = null) {
		loadJob?.cancel()
		loadJob = viewModelScope.launch {
			val result = runCatching { repository.perform(action) }
			ensureActive()
			result.onSuccess { callback?.onDone(it) }.onFailure(navController::postSnackbarError)
		}
	}

	suspend fun setBonusMode(enable: Boolean) {
		navController.navigate(NavigationRequest(enable, true, Destination.ACTIVITY_DIALOG, 4))
	}

	fun isCurrentTab(index: Int) = index == pager.tabState.current()

	fun loadActivity(loadMore: Boolean) {
		// A size of -1 stops the load before the loading flag is touched.
		if (pager.size() == -1) return
		pager.setLoading(true)
		if (!loadMore) {
			// Serve the tab from the cache when it has items
			cachedItems.value.find { it.first == pager.index() }?.let { pair ->
				pair.second?.let {
					// An empty cached list falls through to a fresh request, whose callback clears
					// the loading flag.
					if (it.isNotEmpty()) {
						pager.setLoading(false)
						pager.items.value = it
						return
					}
				}
			}
		}
		paymentRepository.launchRequest(pager.index(), {
			pager.setLoading(false)
			if (it.isSuccessful()) {
				pager.setIfAbsent(it.succeeded.page)
				pager.totalPage(it.succeeded.page.total)
				pager.items.value = it.succeeded.page.items.orEmpty()
				pager.cacheThisPage()
				cachedItems.value.add(pager.index().to(pager.items.value.orEmpty()))
				pager.pagePlus()
			}
		}, {
			// On failure only the loading flag is reset, and the items and cache stay as they
			// were.
			pager.setLoading(false)
		})
	}
}
