/*
 * Holds the bet-record screen's state and the callbacks that apply a config, a loaded page or an
 * error to BetRecordViewModelV2.
 */
package betrecordui

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import api.BetRecord
import betrecord.BetRecordConfig
import io.nine.games.ui.screens.personal_center.v2.betting_record.BetRecordViewModelV2
import usecase.Page

class BetRecordState {
    val loading = mutableStateOf(true)
    val refreshing = mutableStateOf(false)
    val period = mutableStateOf("")
    val options = mutableStateOf(listOf<Pair<String, String>>())
    /** The page the next loadRecords requests. */
    val page = mutableIntStateOf(1)
    /**
     * Starts at 10 until onBetRecordConfigLoaded sets the server's pageSize.
     */
    val size = mutableIntStateOf(10)
    val keyword = mutableStateOf<String?>("")
}

fun loadBetRecords(model: BetRecordViewModelV2) = model.loadRecords(false)

fun onBetRecordConfigLoaded(model: BetRecordViewModelV2, config: BetRecordConfig) {
    model.betRecordState.size.intValue = config.pageSize
}

fun BetRecordViewModelV2.onBetRecordConfigError(error: Throwable) = appController.postSnackbarError(error)

fun onBetRecordsLoaded(model: BetRecordViewModelV2, init: Boolean, page: Page<BetRecord>) = with(model) {
    // With init false the list is cleared before the page is added; with init true the page is
    // appended. Null items add nothing.
    if (!init) records.clear()
    records.addAll(page.items.orEmpty())
    // Advances after each loaded page, so loading page 1 sets it to 2.
    betRecordState.page.intValue++
    betRecordState.refreshing.value = false
}

fun onBetRecordsError(model: BetRecordViewModelV2, error: Throwable) {
    model.betRecordState.refreshing.value = false
    model.appController.postSnackbarError(error)
}
