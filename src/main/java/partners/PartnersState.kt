/*
 * Keeps the partners list in two places. refreshPartners writes each server answer to the loaded
 * StateFlow, and observePartners copies every emission into Compose state. observePartners must be
 * collecting for a refresh to show on screen.
 */
package partners

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.dialogs.referral.PartnersDialogViewModel
import kotlinx.coroutines.flow.MutableStateFlow

data class Partner(val name: String, val invited: Int)

class PartnersState {
    val partners = mutableStateOf(listOf<Partner>())
    /** The last list the game server gave. */
    val loaded = MutableStateFlow(listOf<Partner>())
}

suspend fun PartnersDialogViewModel.observePartners() {
    // Copies the current value at once and then never returns, since a StateFlow does not
    // complete. An equal list from a refresh is not emitted again.
    partnersState.loaded.collect { partnersState.partners.value = it }
}

suspend fun PartnersDialogViewModel.refreshPartners() {
    runCatching { partnersRepository.api.get<List<Partner>>("partners") }
        .onSuccess { partnersState.loaded.value = it }
        .onFailure(appController::postSnackbarError)
}
