/*
 * Pages referred users into the affiliate referral list. ReferralListState keeps the items loaded
 * so far, the last page number fetched, the server's total and the last error.
 * LoadReferralListTask asks for the page after the stored one and appends it.
 */
package referrallist

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.affiliate.referralListV2.AffiliateReferralListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

data class ReferredUser(val userId: String, val nickname: String, val joined: String)

data class ReferralPage(val total: Int, val items: List<ReferredUser>)

class ReferralListState {
    val items = mutableStateOf(listOf<ReferredUser>())
    val page = mutableIntStateOf(0)
    val total = mutableIntStateOf(0)
    val error = mutableStateOf<String?>(null)
}

/** Loads the next page of referred users onto the list. */
class LoadReferralListTask(val model: AffiliateReferralListViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = model.referralListState
        // page starts at 0, so the first call asks for page 1 with 5 users and the next one for
        // page 2.
        runCatching { model.affiliateRepository.referralList(state.page.intValue + 1, PAGE_SIZE) }
            .onSuccess {
                state.items.value += it.items
                state.total.intValue = it.total
                // The page advances only after a success, so after a failed load the next call
                // asks for the same page again.
                state.page.intValue++
            }
            .onFailure { state.error.value = it.message }
    }

    companion object {
        const val PAGE_SIZE = 5
    }
}
