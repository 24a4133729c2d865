/*
 * Holds the player's account details and a task that fetches them into the shared app controller,
 * or posts the failure to its snackbar.
 */
package accountdetails

import data.ApiRepository
import io.nine.games.ui.screens.dialogs.account_details.AccountDetailsDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

data class AccountDetails(val userId: String, val nickname: String, val phone: String?, val email: String?, val balance: Double)

class ObserveAccountDetailsTask(val model: AccountDetailsDialogViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Builds its own ApiRepository rather than an injected one; a success replaces
        // appController.account as a whole.
        runCatching { ApiRepository().get<AccountDetails>("account") }
            .onSuccess { model.appController.account = it }
            .onFailure(model.appController::postSnackbarError)
    }
}
