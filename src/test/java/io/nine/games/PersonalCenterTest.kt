/*
 * Exercises the personal-centre view models: bet records, profile, transaction records, activity
 * tabs, bonus top-up and the withdraw passcode. Helpers trigger each model's first load and block
 * until its loading flags drop, so tests start from settled state. Failure paths stop the stub
 * server and expect a snackbar on the shared appController. The activity tests also check when the
 * pager answers from its cache without a request.
 */
package io.nine.games

import controller.NavigationRequest
import destination.Destination
import io.nine.games.ui.screens.personal_center.v2.betting_record.BetRecordViewModelV2
import io.nine.games.ui.screens.personal_center.v2.profile.ProfileViewModel
import io.nine.games.ui.screens.personal_center.v2.transaction_records.TransactionRecordViewModelV2
import io.nine.games.ui.screens.v2.activity.ActivityViewModelV2
import io.nine.games.ui.screens.v2.activity.bonustopup.BonusTopupViewModel
import io.nine.games.ui.screens.v2.passcode.WithdrawPasswordViewModelV2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.StubServer

class PersonalCenterTest : AppTest() {
    /**
     * Ready means size reports 2 and no refresh is in flight, and every bet-record test starts
     * from that point.
     */
    private fun betRecords() = model<BetRecordViewModelV2>().also { m ->
        m.betRecordState.run { waitUntil { size.intValue == 2 && !refreshing.value } }
    }

    @Test
    fun betRecordPaging() = with(betRecords()) {
        assertFalse(betRecordState.loading.value)
        assertEquals("today", betRecordState.period.value)
        assertEquals(3, records.size)
        // A non-appending load settles at 2 records and an appending one brings it to 3, as these
        // waits require.
        loadRecords(false)
        waitUntil { records.size == 2 }
        loadRecords(true)
        waitUntil { records.size == 3 }
    }

    @Test
    fun betNullKeywordAndError() = with(betRecords()) {
        StubServer.stop()
        betRecordState.keyword.value = null
        // With a null keyword and no server, no snackbar may appear. The 200 ms sleep and idle()
        // give any failed request time to post one, so the assertNull does not pass just because
        // nothing ran yet.
        loadRecords(false)
        Thread.sleep(200)
        idle()
        assertNull(appController.snackbar)
        // An empty keyword, unlike null, does reach the stopped server, and the failure must also
        // clear refreshing.
        betRecordState.keyword.value = ""
        loadRecords(false)
        waitUntil { appController.snackbar != null }
        assertFalse(betRecordState.refreshing.value)
    }

    @Test
    fun profile() = with(model<ProfileViewModel>().uiState) {
        waitUntil { profile.value != null && settings.value != null }
        assertEquals("Player One", profile.value!!.nickname)
        assertEquals(3, vip.value!!.level)
        assertEquals(125.5, balance.value!!, 0.0)
        assertEquals("en", settings.value!!.language)
    }

    private fun transactions(type: String) = model<TransactionRecordViewModelV2>().filterState.apply {
        typeState.value = type
        // Loading must be true straight after the call, before any response, which is why it is
        // checked before the wait.
        model<TransactionRecordViewModelV2>().loadRecords()
        assertTrue(loadingState.value)
        waitUntil { !loadingState.value }
    }

    @Test
    fun transactionType() {
        val state = transactions("deposit")
        assertEquals(listOf("deposit"), state.listState.value.map { it.type })
        // Only deposit entries remain, and they fit in one page.
        assertEquals(1, state.pageState.pages.intValue)
    }

    @Test
    fun allType() {
        assertEquals(listOf("deposit", "withdraw", "bonus"), transactions("all").listState.value.map { it.type })
    }

    @Test
    fun transactionFailure() {
        StubServer.stop()
        transactions("all")
        // A failed load is reported through the controller's snackbar.
        assertNotNull(model<TransactionRecordViewModelV2>().appController.snackbar)
    }

    private fun activityLoaded() = model<ActivityViewModelV2>().also { m ->
        m.loadActivity(false)
        m.pager.run { waitUntil { !loading.value && items.value != null } }
    }

    @Test
    fun activityTab() = with(activityLoaded()) {
        assertEquals(3, pager.items.value!!.size)
        assertTrue(isCurrentTab(0))
        // A negative page size must make loadActivity return without starting a load, so loading
        // is false immediately afterwards.
        pager.pageSize.intValue = -1
        loadActivity(false)
        assertFalse(pager.loading.value)
        runBlocking { setBonusMode(true) }
        // Turning bonus mode on must leave exactly this navigation request on navController.
        assertEquals(NavigationRequest(true, true, Destination.ACTIVITY_DIALOG, 4), navController.destination)
    }

    @Test
    fun cachedTabWithoutRequest() = with(activityLoaded()) {
        // Page 0 is cached under its own index, so the next one is requested (and is empty).
        loadActivity(false)
        assertTrue(pager.loading.value)
        waitUntil { !pager.loading.value }
        assertEquals(listOf<Any>(), pager.items.value)
        // An empty cached page is requested afresh, loading meanwhile; one with items is served.
        pager.page.intValue = 1
        loadActivity(false)
        assertTrue(pager.loading.value)
        waitUntil { !pager.loading.value }
        // The server is stopped after seeding the cache, so the next two assertions hold only if
        // loadActivity serves this entry directly, with no request and no loading phase.
        cachedItems.value.add(2 to listOf("cached"))
        StubServer.stop()
        loadActivity(false)
        assertEquals(listOf("cached"), pager.items.value)
        assertFalse(pager.loading.value)
    }

    @Test
    fun launchActionCallback() {
        var message: String? = null
        model<ActivityViewModelV2>().launchAction("claim") { message = it.message }
        waitUntil { message != null }
        assertEquals("Reward claimed", message)
    }

    @Test
    fun bonusTopup() {
        val data = model<BonusTopupViewModel>().bonusState.data
        waitUntil { data.value != null }
        assertEquals(20.0, data.value!!.succeeded.page.bonus, 0.0)
    }

    @Test
    fun withdrawPasscode() {
        assertNotNull(model<WithdrawPasswordViewModelV2>().passwordBuffer)
    }
}
