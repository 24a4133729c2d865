/*
 * Hilt view model for the maintenance dialog. It holds a MaintenanceState and launches
 * checkMaintenance in viewModelScope when created, so the check runs once per instance.
 */
package io.nine.games.ui.screens.dialogs.maintenance.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import data.AppRepository
import maintenance.MaintenanceState
import maintenance.checkMaintenance

@HiltViewModel
class MaintenanceViewModel @Inject constructor(
    val maintenanceRepository: AppRepository
) : ViewModel() {

    val maintenanceState = MaintenanceState()

    init {
        viewModelScope.launch { checkMaintenance() }
    }
}
