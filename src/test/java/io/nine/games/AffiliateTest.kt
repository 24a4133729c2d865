/*
 * Robolectric tests on the AppTest base for the affiliate screens' ViewModels, fed by StubServer.
 * Each test gets a model through the activity's ViewModelProvider, then polls with waitUntil,
 * which idles the main looper between checks, until the state it reads has filled, and compares it
 * with what StubServer serves. Some tests first stop the server or reset Connectivity to reach the
 * error and reconnect paths, and splitAtChar is checked as a plain function.
 */
package io.nine.games

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import connection.ConnectionState
import io.nine.games.ui.screens.affiliate.commissionDetailsV2.AffiliateCommissionDetailViewModel
import io.nine.games.ui.screens.affiliate.myCommissionV2.AffiliateMyCommissionViewModel
import io.nine.games.ui.screens.affiliate.myReferralV2.AffiliateMyReferralViewModel
import io.nine.games.ui.screens.affiliate.redPacketV2.AffiliateRedPacketViewModel
import io.nine.games.ui.screens.affiliate.referralListV2.AffiliateReferralListViewModel
import io.nine.games.ui.screens.game.affiliate.AffiliateViewModel
import io.nine.games.ui.screens.game.affiliate.AffiliateViewModel.Companion.splitAtChar
import kotlinx.coroutines.launch
import network.Connectivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import referrallist.LoadReferralListTask
import stubs.server.StubServer

class AffiliateTest : AppTest() {
    @Test
    fun commissionDetailsLoad() {
        // The request reads its base URL from the resources: holding their lock keeps it from being answered before loading is read.
        val state = synchronized(app.assets) {
            ViewModelProvider(activity)[AffiliateCommissionDetailViewModel::class.java].commissionState.also { assertTrue(it.isLoading.value) }
        }
        waitUntil { !state.isLoading.value }
        // Users come back in server order, so the list comparison also checks ordering.
        assertEquals(listOf("Ayu", "Budi"), state.items.value.map { it.user })
    }

    @Test
    fun commissionErrorClearsLoading() {
        // Stopped before the model exists, so its first request fails; the assertion shows that
        // the failure ends loading instead of leaving it on.
        StubServer.stop()
        val state = model<AffiliateCommissionDetailViewModel>().commissionState
        waitUntil { state.error.value != null }
        assertFalse(state.isLoading.value)
    }

    @Test
    fun connectedObserversReload() {
        Connectivity.update(ConnectionState.NotChecked)
        val commission = model<AffiliateCommissionDetailViewModel>().commissionState
        val referral = model<AffiliateMyReferralViewModel>().referralState
        val game = model<AffiliateViewModel>().affiliateState
        waitUntil { commission.items.value.isNotEmpty() && referral.referral.value != null && game.game.value != null }
        // Emptying all three values means only reloads set off by the CONNECTED update below can
        // satisfy the second wait.
        commission.items.value = emptyList()
        referral.referral.value = null
        game.game.value = null
        Connectivity.update(ConnectionState.CONNECTED)
        waitUntil { commission.items.value.isNotEmpty() && referral.referral.value != null && game.game.value != null }
    }

    @Test
    fun myCommissionLoads() {
        val state = model<AffiliateMyCommissionViewModel>().myCommissionState
        waitUntil { state.commission.value != null }
        // A zero delta demands the exact total.
        assertEquals(35.5, state.commission.value!!.total, 0.0)
    }

    @Test
    fun myReferralsLoad() {
        val state = model<AffiliateMyReferralViewModel>().referralState
        waitUntil { state.referral.value != null }
        assertEquals("NINE1001", state.referral.value!!.code)
    }

    @Test
    fun redPacketLoads() {
        val state = model<AffiliateRedPacketViewModel>().redPacketState
        waitUntil { state.content.value.isNotEmpty() }
        assertEquals("Invite 3 friends for 8.88", state.content.value)
    }

    @Test
    fun referralListLoadsPageByPage() {
        val model = model<AffiliateReferralListViewModel>()
        val state = model.referralListState
        // Page 1 is fetched on creation and holds five referrals.
        waitUntil { state.page.intValue == 1 }
        assertEquals(5, state.items.value.size)
        // LoadReferralListTask runs as the coroutine body in the model's own scope, with null as
        // its second argument; afterwards page reads 2 and the last row's userId is "10007".
        model.viewModelScope.launch(block = LoadReferralListTask(model, null))
        waitUntil { state.page.intValue == 2 }
        assertEquals("10007", state.items.value.last().userId)
    }

    @Test
    fun affiliateGameCollects() {
        val state = model<AffiliateViewModel>().affiliateState
        // Events, game and bonus arrive separately, so the wait needs all three before any is
        // checked.
        waitUntil { state.events.value.isNotEmpty() && state.game.value != null && state.bonus.value != null }
        assertEquals("Win: 5", state.events.value.first())
        assertEquals(20.0, state.bonus.value!!, 0.0)
    }

    @Test
    fun splitAtChar() {
        // The delimiter stays on the left part and the space after it is dropped: "Win: 5" gives
        // "Win:" and "5".
        assertEquals("Win:" to "5", "Win: 5".splitAtChar(':'))
        // Without the delimiter the left part is empty and the right is the whole string trimmed:
        // " Win 5 " gives "" and "Win 5".
        assertEquals("" to "Win 5", " Win 5 ".splitAtChar(':'))
    }
}
