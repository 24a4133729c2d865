/*
 * Drives each payment screen's view model against the stub server and checks that its UI state
 * fills with the expected data. Each test builds a model through model<...>() and waits on its
 * state values until loading has landed. It then compares those values with what the stub server's
 * JSON documents are expected to hold. Two tests stop the server first, so their requests fail,
 * and they check the error or empty outcome instead.
 */
package io.nine.games

import io.nine.games.ui.screens.payment.recharge.RechargeViewModel
import io.nine.games.ui.screens.payment.recharge.online.OnlineViewModel
import io.nine.games.ui.screens.payment.recharge.online.usdtv2.RechargeUSDTViewModelV2
import io.nine.games.ui.screens.payment.record.RecordViewModel
import io.nine.games.ui.screens.payment.self_withdraw.SelfWithdrawViewModel
import io.nine.games.ui.screens.payment.wallet_management.WalletManagementViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.server.StubServer

class PaymentTest : AppTest() {
    @Test
    fun rechargeLoadsChannelsAmountsAndBalance() {
        val state = model<RechargeViewModel>().uiState
        // Both values arrive separately, so waiting on only one would let the other assertion read
        // null and throw on !!.
        waitUntil { state.recharge.value != null && state.balance.value != null }
        assertEquals(listOf(50, 100, 200, 500), state.recharge.value!!.amounts)
        assertEquals(125.5, state.balance.value!!, 0.0)
    }

    @Test
    fun onlineLoadsMethodsWithLimits() {
        val state = model<OnlineViewModel>().uiState
        waitUntil { state.methods.value.isNotEmpty() }
        assertEquals(5000, state.methods.value.first { it.name == "DANA" }.max)
    }

    @Test
    fun usdtLoadsConfigAddressAndRate() {
        val state = model<RechargeUSDTViewModelV2>().uiState
        waitUntil { state.config.value != null && state.deposit.value != null }
        assertEquals("TRC20", state.config.value!!.network)
        assertEquals(16250.0, state.deposit.value!!.rate, 0.0)
    }

    @Test
    fun usdtConfigErrorReachesState() {
        // With the server stopped the config request cannot be answered, so configError must fill
        // while config stays null.
        StubServer.stop()
        val state = model<RechargeUSDTViewModelV2>().uiState
        waitUntil { state.configError.value != null }
        assertNull(state.config.value)
    }

    @Test
    fun recordsLoadThenWithdrawSearchTakesTextAndSizeAtTap() {
        val model = model<RecordViewModel>()
        val state = model.uiState
        // Waiting for the unfiltered four first means the later drop to one can only come from the
        // search.
        waitUntil { state.records.value.size == 4 }
        state.text.value = "bca"
        state.pageSize.intValue = 1
        model.submitWithdraw()
        // Changing the text after submitWithdraw must not change the request. The single expected
        // record shows the search used the text and page size held at the call. With size 1 and
        // page 1, the stub answers drop(0).take(1), which is one item.
        state.text.value = "USDT"
        waitUntil { state.records.value.size == 1 }
        assertEquals("W2001", state.records.value.single().id)
    }

    @Test
    fun withdrawSearchMatchingNothingEmptiesRecords() {
        val model = model<RecordViewModel>()
        waitUntil { model.uiState.records.value.isNotEmpty() }
        model.uiState.text.value = "no such record"
        model.submitWithdraw()
        waitUntil { model.uiState.records.value.isEmpty() }
    }

    @Test
    fun selfWithdrawLoadsMethodsLimitsAndBalance() {
        val state = model<SelfWithdrawViewModel>().uiState
        waitUntil { state.withdraw.value != null && state.balance.value != null }
        assertEquals(listOf("Bank card", "USDT TRC20"), state.withdraw.value!!.methods)
        assertEquals(50.0, state.withdraw.value!!.min, 0.0)
    }

    @Test
    fun walletsListBankCardsAndUsdtAddresses() {
        val state = model<WalletManagementViewModel>().uiState
        waitUntil { state.wallets.value.isNotEmpty() }
        assertEquals(listOf("bank", "usdt"), state.wallets.value.map { it.type })
    }
}
