/*
 * Loads commission details into Compose state through three chained tasks. The load task runs the
 * fetch task and hands anything it throws to the error task.
 */
package commissiondetail

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.affiliate.commissionDetailsV2.AffiliateCommissionDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

data class CommissionDetail(val date: String, val user: String, val bet: Double, val commission: Double)

class CommissionDetailState {
    val isLoading = mutableStateOf(false)
    val items = mutableStateOf(listOf<CommissionDetail>())
    val error = mutableStateOf<String?>(null)
}

class LoadCommissionDetailTask(val model: AffiliateCommissionDetailViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Either way isLoading ends up false: the fetch task clears it after storing items, and
        // the error task clears it when the fetch throws.
        runCatching { ObserveCommissionTask(model, null)(scope) }.onFailure { ObserveCommissionErrorTask(model, null)(it) }
    }
}

class ObserveCommissionTask(val model: AffiliateCommissionDetailViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the fetch throws, items keep their earlier value and the error task runs instead.
        model.commissionState.items.value = model.affiliateRepository.commissionDetails()
        model.commissionState.isLoading.value = false
    }
}

class ObserveCommissionErrorTask(val model: AffiliateCommissionDetailViewModel, completion: Continuation<*>?) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        model.commissionState.isLoading.value = false
        // A later success does not clear this error.
        model.commissionState.error.value = error.message
    }
}
