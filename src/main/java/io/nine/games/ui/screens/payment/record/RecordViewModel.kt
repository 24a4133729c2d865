/*
 * Model for the records screen. loadRecords fills RecordUiState at creation, and submitWithdraw
 * turns the state's current text and page size into a WithdrawRequest sent through
 * submitWithdrawRecords.
 */
package io.nine.games.ui.screens.payment.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RecordRepository
import appcontroller.AppController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import recordrequest.WithdrawRequest
import recordui.RecordUiState
import recordui.loadRecords
import recordui.submitWithdrawRecords

@HiltViewModel
class RecordViewModel @Inject constructor(
    val appController: AppController,
    val recordRepository: RecordRepository
) : ViewModel() {
    val uiState = RecordUiState()

    init {
        viewModelScope.launch {
            loadRecords(this@RecordViewModel)
        }
    }


    fun submitWithdraw() {
        // The values are read before the launch, so later edits to text or pageSize do not change
        // a request that is already in flight.
        val request = uiState.run {
            WithdrawRequest("withdraw", text.value, pageSize.intValue)
        }
        viewModelScope.launch {
            submitWithdrawRecords(this@RecordViewModel, request)
        }
    }
}
