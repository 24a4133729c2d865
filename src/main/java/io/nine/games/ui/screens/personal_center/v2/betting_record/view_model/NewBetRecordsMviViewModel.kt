/*
 * Injected subclass that hands MviViewModel a default-constructed BetRecordsState, its single
 * BetRecordsRepository in a list, and MviDefault, adding no behaviour of its own.
 */
package io.nine.games.ui.screens.personal_center.v2.betting_record.view_model

import betrecordsmvi.BetRecordsRepository
import betrecordsmvi.BetRecordsState
import betrecordsmvi.MviDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mvi.MviViewModel

@HiltViewModel
class NewBetRecordsMviViewModel @Inject constructor(
    repository: BetRecordsRepository
) : MviViewModel<MviDefault>(
    BetRecordsState(),
    listOf(repository),
    MviDefault
)
