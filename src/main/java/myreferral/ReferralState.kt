/*
 * Loads the affiliate referral summary into ReferralState through tasks shaped to fit
 * ConnectionObserver.observe's task and errorTask parameters. LoadReferralTask runs
 * ObserveReferralTask and posts its failure to the snackbar. ObserveReferralTask lets failures
 * propagate. ObserveReferralErrorTask marks the game server unreachable and the connection failed.
 */
package myreferral

import androidx.compose.runtime.mutableStateOf
import connection.ConnectionState
import io.nine.games.ui.screens.affiliate.myReferralV2.AffiliateMyReferralViewModel
import kotlinx.coroutines.CoroutineScope
import network.Connectivity
import kotlin.coroutines.Continuation

data class Referral(val code: String, val invited: Int, val active: Int)

class ReferralState {
    val referral = mutableStateOf<Referral?>(null)
}

class LoadReferralTask(val model: AffiliateMyReferralViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs a fresh ObserveReferralTask in the same scope. Its failure is caught here, so it
        // does not reach an error task passed to ConnectionObserver.
        runCatching { ObserveReferralTask(model, null)(scope) }.onFailure(model.appController::postSnackbarError)
    }
}

class ObserveReferralTask(val model: AffiliateMyReferralViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing here catches a failure, so it propagates to whoever invoked the task.
        model.referralState.referral.value = model.affiliateRepository.referral()
    }
}

/** A reload that failed marks the game server unreachable again. */
class ObserveReferralErrorTask(completion: Continuation<*>?) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        // The error itself is not read: every failure sets the same flag and state.
        Connectivity.update(false)
        Connectivity.update(ConnectionState.FAILED)
    }
}
