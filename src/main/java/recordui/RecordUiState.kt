/*
 * Holds the record screen's search text, page size and records, and fills the records from the
 * repository. loadRecords fetches the full list, and submitWithdrawRecords fetches the results for
 * a WithdrawRequest. Each replaces records on success, or posts the failure to the snackbar and
 * keeps the old list.
 */
package recordui

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.payment.record.RecordViewModel
import recordrequest.WithdrawRequest

data class Record(val id: String, val type: String, val description: String, val amount: Double, val time: String)

class RecordUiState {
    val text = mutableStateOf("")
    val pageSize = mutableIntStateOf(10)
    val records = mutableStateOf(listOf<Record>())
}

suspend fun loadRecords(model: RecordViewModel) = with(model) {
    runCatching { recordRepository.records() }
        .onSuccess { uiState.records.value = it }
        .onFailure(appController::postSnackbarError)
}

suspend fun submitWithdrawRecords(model: RecordViewModel, request: WithdrawRequest) = with(model) {
    runCatching { recordRepository.search(request) }
        .onSuccess { uiState.records.value = it }
        .onFailure(appController::postSnackbarError)
}
