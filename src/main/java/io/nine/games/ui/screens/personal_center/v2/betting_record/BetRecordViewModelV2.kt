/*
 * Betting-record screen model. init clears loading, requests the config, selects "today" among
 * three periods and launches loadBetRecords. loadRecords sends a BetRecordRequest built from the
 * state's period, keyword, page and size, and routes results and errors to callbacks that receive
 * this model.
 */
package io.nine.games.ui.screens.personal_center.v2.betting_record

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RecordRepository
import appcontroller.AppController
import betrecord.BetRecordConfigRepository
import betrecordui.BetRecordState
import betrecordui.loadBetRecords
import betrecordui.onBetRecordConfigError
import betrecordui.onBetRecordConfigLoaded
import betrecordui.onBetRecordsError
import betrecordui.onBetRecordsLoaded
import betrequest.BetRecordRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import helper.Helper
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BetRecordViewModelV2 @Inject constructor(
    val appController: AppController,
    val recordRepository: RecordRepository,
    configRepository: BetRecordConfigRepository,
    helper: Helper
) : ViewModel() {
    val betRecordState = BetRecordState()
    val records = ArrayList<Any>()

    init {
        betRecordState.loading.value = false
        configRepository(
            Unit,
            { onBetRecordConfigLoaded(this@BetRecordViewModelV2, it) },
            { onBetRecordConfigError(it) }
        )
        betRecordState.period.value = "today"
        // Each pair is a period key and its display label; the key is the value period holds and
        // the one BetRecordRequest sends.
        betRecordState.options.value = listOf(
            Pair("yesterday", "Yesterday"),
            Pair("today", "Today"),
            Pair("month", "1 Month")
        )
        viewModelScope.launch {
            loadBetRecords(this@BetRecordViewModelV2)
        }
    }

    fun loadRecords(init: Boolean) {
        // init false resets paging. With page at 3, loadRecords(false) requests page 1, while
        // loadRecords(true) keeps page 3 and passes true on to onBetRecordsLoaded.
        if (!init) {
            betRecordState.page.intValue = 1

        }
        Log.e("android-request", "1")
        // No request is made while keyword is null, but an empty keyword still sends one.
        betRecordState.keyword.value?.let {
            betRecordState.refreshing.value = true
            recordRepository(
                BetRecordRequest(
                    betRecordState.period.value,
                    betRecordState.keyword.value ?: "",
                    betRecordState.page.intValue,
                    betRecordState.size.intValue
                ),
                { result -> onBetRecordsLoaded(this@BetRecordViewModelV2, init, result) },
                { error -> onBetRecordsError(this@BetRecordViewModelV2, error) }
            )
        }
    }
}
