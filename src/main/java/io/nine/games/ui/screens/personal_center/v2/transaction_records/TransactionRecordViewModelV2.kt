/*
 * Loads one page of transaction records filtered by date, page and type, and puts the outcome into
 * the RecordsFilterState created here, which the screen reads. loadRecords builds a RecordFilter
 * from that state, raises the loading flag and hands the request to navigator.launchRequest. Both
 * the success and the failure callback clear the flag again.
 */
package io.nine.games.ui.screens.personal_center.v2.transaction_records

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import controller.AppController
import filter.FilterState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.Navigator
import records.RecordsFilterState
import request.RecordFilter
import usecase.launchRequest

@HiltViewModel
class TransactionRecordViewModelV2 @Inject constructor(
	val appController: AppController,
	val navigator: Navigator,
	filterState: FilterState
) : ViewModel() {
	var loadJob: Job? = null
	val filterState = RecordsFilterState()

	init {
		viewModelScope.launch {
		}
	}

	fun loadRecords() {
		// "all" means no type filter
		val request = if (filterState.typeState.value != "all") {
			RecordFilter(
				date = filterState.dateState.value,
				index = filterState.pageState.current(),
				flag = filterState.typeState.value
			)
		} else {
			RecordFilter(
				date = filterState.dateState.value,
				index = filterState.pageState.current(),
				flag = null
			)
		}
		// Raised before the request goes out and lowered by either callback, so the flag is up
		// only while a request is pending.
		filterState.loadingState.value = true
		navigator.launchRequest(request,
			onSuccess = {
				filterState.loadingState.value = false
				if (it.isSuccessful()) {
					filterState.pageState.totalPage(it.succeeded.page.total)
					// A null or empty items list becomes emptyList, so the list state never holds
					// null.
					filterState.listState.value = if (it.succeeded.page.items.isNullOrEmpty()) emptyList() else it.succeeded.page.items
				}
			},
			onFailure = {
				filterState.loadingState.value = false
				appController.postSnackbarError(it)
			}
		)
	}
}
