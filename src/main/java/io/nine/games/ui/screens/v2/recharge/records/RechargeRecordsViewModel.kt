/*
 * Loads recharge records as soon as the view model is created and copies each emitted value into
 * stateHolder, so the holder always shows the latest emission.
 */
package io.nine.games.ui.screens.v2.recharge.records

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import controller.AppController
import dagger.hilt.android.lifecycle.HiltViewModel
import data.DataRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import state.StateHolder

@HiltViewModel
class RechargeRecordsViewModel @Inject constructor(
    val appController: AppController,
    val dataRepository: DataRepository?
) : BaseViewModel() {
    /**
     * Created with the view model and holds the last value received from the repository flow.
     */
    val stateHolder = StateHolder()

    init {
        viewModelScope.launch {
            // With a null dataRepository, nothing is collected and stateHolder keeps its initial
            // data.
            dataRepository?.loadRechargeRecords()?.collect {
                stateHolder.data = it
            }
        }
    }
}
