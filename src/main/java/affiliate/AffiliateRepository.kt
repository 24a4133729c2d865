/*
 * Fetches affiliate data from the game server and keeps the affiliate screen's state: events, a
 * game, its bonus and one error message. Extension functions on AffiliateViewModel write into that
 * state, and observeAffiliate requests the started game each time a connected signal arrives.
 * Every failure handler here writes into the same error field, so the latest failure wins.
 */
package affiliate

import androidx.compose.runtime.mutableStateOf
import commissiondetail.CommissionDetail
import connection.ConnectionState
import data.ApiRepository
import domain.Game
import domain.GameRepository
import io.nine.games.ui.screens.game.affiliate.AffiliateViewModel
import mycommission.MyCommission
import myreferral.Referral
import network.Connectivity
import referrallist.ReferralPage
import request.Started
import javax.inject.Inject

/** The affiliate calls to the game server. */
class AffiliateRepository @Inject constructor(val api: ApiRepository) {
    suspend fun commissionDetails() = api.get<List<CommissionDetail>>("affiliate/commissions")
    suspend fun myCommission() = api.get<MyCommission>("affiliate/commission")
    suspend fun referral() = api.get<Referral>("affiliate/referral")
    /**
     * Page and size are sent as query parameters.
     */
    suspend fun referralList(page: Int, size: Int) = api.get<ReferralPage>("affiliate/referrals", "page" to page, "size" to size)
}

class AffiliateState {
    val events = mutableStateOf(listOf<String>())
    val game = mutableStateOf<Game?>(null)
    val bonus = mutableStateOf<Double?>(null)
    val error = mutableStateOf<String?>(null)
}

fun AffiliateViewModel.onAffiliateEvent(events: List<String>) {
    affiliateState.events.value = events
}

fun AffiliateViewModel.onAffiliateState(game: Game) {
    affiliateState.game.value = game
}

fun AffiliateViewModel.onBonusState(game: Game) {
    // Copies only game.bonus, not the game itself.
    affiliateState.bonus.value = game.bonus
}

fun AffiliateViewModel.onAffiliateEventFailed(error: Throwable) {
    affiliateState.error.value = error.message
}

fun AffiliateViewModel.onGameResult(error: Throwable) = onAffiliateEventFailed(error)

fun AffiliateViewModel.onBonusFailed(error: Throwable) = onAffiliateEventFailed(error)

/** Reloads the game state each time the connection to the game server comes back. */
suspend fun AffiliateViewModel.observeAffiliate() {
    Connectivity.state.collect {
        // Other connection states are ignored. A Started request returns the game for
        // onAffiliateState, and anything it throws goes through onGameResult into error.
        if (it == ConnectionState.CONNECTED) runCatching { GameRepository(ApiRepository()).request(Started()) }.fold(::onAffiliateState, ::onGameResult)
    }
}
