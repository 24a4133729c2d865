/*
 * Loads privilege levels for the serving-privilege dialog. A fetched Privilege list replaces
 * PrivilegeState's levels, and any failure goes to the snackbar instead.
 */
package privilege

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.dialogs.serving_privilege.ServingPrivilegeViewModel

data class Privilege(val level: Int, val privileges: List<String>)

class PrivilegeState {
    val levels = mutableStateOf(listOf<Privilege>())
}

suspend fun ServingPrivilegeViewModel.loadPrivilege() {
    runCatching { privilegeData.api.get<List<Privilege>>("privileges") }
        .onSuccess { privilegeState.levels.value = it }
        .onFailure(appController::postSnackbarError)
}
