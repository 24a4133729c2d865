/*
 * Holds the bank list and the bound cards as Compose state, with two tasks that fill them from the
 * view model's repositories. Each task writes only on success and sends a failure to the app
 * controller's snackbar.
 */
package addbank

import androidx.compose.runtime.mutableStateOf
import bank.Bank
import bank.Card
import io.nine.games.ui.screens.dialogs.add_bank.AddBankViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The banks a card can be added for, and the player's bound cards. */
class AddBankState {
    val banks = mutableStateOf(listOf<Bank>())
    val cards = mutableStateOf(listOf<Card>())
}

/**
 * Fills banks from model.bankRepository.
 */
class LoadBanksTask(val model: AddBankViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { model.bankRepository.banks() }
            .onSuccess { model.bankState.banks.value = it }
            .onFailure(model.appController::postSnackbarError)
    }
}

/**
 * Fills cards from model.cardRepository, not the bank list.
 */
class ObserveBankTask(val model: AddBankViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { model.cardRepository.cards() }
            .onSuccess { model.bankState.cards.value = it }
            .onFailure(model.appController::postSnackbarError)
    }
}
