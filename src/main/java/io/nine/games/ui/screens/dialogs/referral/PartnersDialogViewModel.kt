/*
 * Hilt view model for the partners dialog. It holds a PartnersState and starts two coroutines in
 * viewModelScope when created: one observes partners and one refreshes them.
 */
package io.nine.games.ui.screens.dialogs.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import data.AppRepository
import app.AppController
import partners.PartnersState
import partners.observePartners
import partners.refreshPartners

@HiltViewModel
class PartnersDialogViewModel @Inject constructor(
    val appController: AppController,
    val partnersRepository: AppRepository
) : ViewModel() {

    val partnersState = PartnersState()

    // ────────────── DATA OBSERVATION ──────────────
    init {
        // These are separate launches, so a long-running observePartners does not hold back
        // refreshPartners. In a single coroutine the refresh would wait for the observation to
        // return.
        viewModelScope.launch { observePartners() }
        viewModelScope.launch { refreshPartners() }
    }
}
