/*
 * Loads the affiliate commission totals into MyCommissionState through a task shaped as a suspend
 * function of a CoroutineScope. Screens read the result from the commission and error fields.
 */
package mycommission

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.affiliate.myCommissionV2.AffiliateMyCommissionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

data class MyCommission(val total: Double, val today: Double, val withdrawable: Double)

class MyCommissionState {
    val commission = mutableStateOf<MyCommission?>(null)
    val error = mutableStateOf<String?>(null)
}

class LoadMyCommissionTask(val model: AffiliateMyCommissionViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each call fetches again. A failure keeps the last commission and sets error, and a later
        // success does not clear error.
        runCatching { model.affiliateRepository.myCommission() }
            .onSuccess { model.myCommissionState.commission.value = it }
            .onFailure { model.myCommissionState.error.value = it.message }
    }
}
