/*
 * Backs the customer-service dialog. Construction hands loadServiceInfo to CustomerServiceQueue
 * rather than the ViewModel scope, then launches loadServiceStatus in viewModelScope, so only the
 * second is bound to that scope.
 */
package io.nine.games.ui.screens.dialogs.customerServiceV2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import customerservice.CustomerServiceQueue
import customerservice.ServiceState
import support.AppController

@HiltViewModel
class CustomerServiceViewModel @Inject constructor(
    appController: AppController,
) : ViewModel() {

    val serviceState = ServiceState()

    init {
        CustomerServiceQueue.enqueue { loadServiceInfo() }
        viewModelScope.launch {
            loadServiceStatus()
        }
    }
}
