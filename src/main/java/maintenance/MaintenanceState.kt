/*
 * Checks whether the app is under maintenance and keeps the answer, or the failure's message, in
 * MaintenanceState for MaintenanceViewModel.
 */
package maintenance

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.dialogs.maintenance.v2.MaintenanceViewModel

data class Maintenance(val active: Boolean, val message: String?, val endTime: String?)

class MaintenanceState {
    val maintenance = mutableStateOf<Maintenance?>(null)
    val error = mutableStateOf<String?>(null)
}

/**
 * A failure leaves the previous maintenance value in place and sets only error.
 */
suspend fun MaintenanceViewModel.checkMaintenance() {
    runCatching { maintenanceRepository.maintenance() }
        .onSuccess { maintenanceState.maintenance.value = it }
        .onFailure { maintenanceState.error.value = it.message }
}
