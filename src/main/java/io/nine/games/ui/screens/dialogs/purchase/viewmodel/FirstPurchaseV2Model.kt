/*
 * Hilt view model for the first-purchase dialog. It forwards each value observed from the
 * repository into purchaseState, then launches billing.startPurchase in viewModelScope.
 */
package io.nine.games.ui.screens.dialogs.purchase.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import events.observeSource
import data.AppRepository
import purchase.PurchaseState
import billing.Billing

@HiltViewModel
class FirstPurchaseV2Model @Inject constructor(
    repository: AppRepository,
    val billing: Billing
) : ViewModel() {

    val purchaseState = PurchaseState()

    init {
        // The observer is registered before the purchase coroutine starts, so values that arrive
        // during the purchase can reach purchaseState.
        repository.observeSource(
            key = Unit,
            onObserve = { purchaseState.update(it) },
            onElse = { }
        )

        viewModelScope.launch { billing.startPurchase() }
    }
}
