/*
 * Hilt view model for the redemption-fund dialog. It holds a FundState and launches loadFund in
 * viewModelScope when created, so loading starts with the model and is cancelled when the model is
 * cleared.
 */
package io.nine.games.ui.screens.dialogs.table_redemption_funds

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import data.UserRepository
import app.AppController
import redemption.FundState
import redemption.loadFund

@HiltViewModel
class TableRedemptionFundViewModel @Inject constructor(
    val appController: AppController,
    val fundData: UserRepository
) : ViewModel() {

    val fundState = FundState()

    init {
        viewModelScope.launch { loadFund() }
    }
}
