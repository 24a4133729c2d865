/*
 * Shows queued popups one at a time, falling back to a visible dialog state when no popup action
 * is pending. Each popup is an action in popupQueue; the head action is run but stays in the queue
 * until dismissPopup removes it and moves on to the next. Creating the model starts collectPopups
 * and observeBonusTime in viewModelScope. loadBonusCountdown reads a stored bonus value, and
 * restartRefresh relaunches the refresh coroutine.
 */
package io.nine.games.popup

import androidx.compose.runtime.mutableLongStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import app.AppController

import datastore.PreferenceStore
import datastore.StoreListener

import dispatcher.DispatcherProvider

import popupinfo.PopUpInfo

import popupstate.PopUpDialogState

import preferences.collectPreference

import repository.AnalyticsRepository
import repository.DataRepository
import repository.GameRepository

import source.DataSource

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class PopUpViewModel @Inject constructor(
    val appController: AppController,
    val repository: DataRepository,
    val dataSource: DataSource,
    val gameRepository: GameRepository,
    val dispatcher: DispatcherProvider,
    val cacheRepository: GameRepository,
    val dataStore: PreferenceStore,
    val listener: StoreListener,
    val settings: PreferenceStore,
    val analytics: AnalyticsRepository,
    val bonusStore: PreferenceStore,
    val clock: PreferenceStore,
    val logger: PreferenceStore,
) : ViewModel() {
    var loadJob: Job? = null
    var refreshJob: Job? = null
    var popupState: PopUpInfo?= null
    val dialogState = PopUpDialogState()
    val bonusTime = mutableLongStateOf(0L)
    /**
     * The head of this list is the popup currently shown.
     */
    val popupQueue = ArrayList<() -> Unit>()

    var bonusJob: Job? = null

    fun showNextPopup() {
        if (popupQueue.isNotEmpty()) {
            // Runs the head without removing it, so calling this twice in a row runs the same
            // popup action again.
            popupQueue.first().invoke()

        } else {
            dialogState.isVisible.value = true
        }
    }

    fun dismissPopup() {
        if (popupState != null) {
            if (popupQueue.isNotEmpty()) {
                // After the last popup is removed, showNextPopup finds an empty queue and makes
                // the dialog visible.
                popupQueue.removeFirst()
                showNextPopup()
            }
        } else {
            // With no popupState, every pending popup is dropped at once.
            popupQueue.clear()
            dialogState.isVisible.value = true
        }
    }

    init {
        viewModelScope.launch { collectPopups(model = this@PopUpViewModel) }
        bonusJob?.cancel()
        // The job is kept in bonusJob so it can be cancelled before another observer is started.
        bonusJob = viewModelScope.launch {
            observeBonusTime(model = this@PopUpViewModel)
        }
    }

    fun loadBonusCountdown() {
        collectPreference(
            dataStore = dataStore,
            key = "saveBonusCountDownKey",
            onSuccess = readBonusCountdown(model = this),
            onError = handleBonusError(model = this)
        )
    }

    companion object {
        @JvmStatic
        fun restartRefresh(model: PopUpViewModel) {
            // Cancels the previous refresh before starting a new one, so only this model's latest
            // refresh keeps running.
            model.refreshJob?.cancel()
            model.refreshJob = model.viewModelScope.launch {
                refreshPopups(model = model)
            }
        }
    }
}
