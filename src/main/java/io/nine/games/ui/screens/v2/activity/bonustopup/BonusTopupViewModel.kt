/*
 * Holds BonusTopupState and fills its data once, when the model is created, with a parameterless
 * request through the injected navigator Service.
 */
package io.nine.games.ui.screens.v2.activity.bonustopup

import bonus.BonusTopupState
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import service.Service
import usecase.launchRequest

@HiltViewModel
class BonusTopupViewModel @Inject constructor(
	val navigator: Service,
	val service: Service
) : ViewModel() {
	var loadJob: Job? = null
	val bonusState = BonusTopupState()

	init {
		viewModelScope.launch { refresh() }
	}

	private fun refresh() {
		navigator.launchRequest(Unit, {
			// The result is written straight into bonusState.data. The empty failure callback
			// leaves data unchanged.
			bonusState.data.value = it
		}, {})
	}
}
