/*
 * Loads redemption fund rows for the table dialog. loadFund reads a Fund list from the
 * redemption-funds endpoint into FundState, or posts the failure to the snackbar.
 */
package redemption

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.dialogs.table_redemption_funds.TableRedemptionFundViewModel

data class Fund(val level: Int, val rate: Double)

class FundState {
    val funds = mutableStateOf(listOf<Fund>())
}

suspend fun TableRedemptionFundViewModel.loadFund() {
    runCatching { fundData.api.get<List<Fund>>("redemption-funds") }
        .onSuccess { fundState.funds.value = it }
        .onFailure(appController::postSnackbarError)
}
