/*
 * Robolectric tests for the MVI-style ViewModels. Each exposes currentState under a general type,
 * so the tests cast it to the concrete state. Loads start either at creation or after sendEffect
 * with an effect object, and waitUntil polls until the reducer's result appears. Errors and
 * refused inputs are read back from the state's error field.
 */
package io.nine.games

import bindid.BindId
import bindid.BindIdState
import betrecordsmvi.BetRecordsState
import betrecordsmvi.LoadBetRecords
import dayrecharge.DayRechargeEffect
import dayrecharge.DayRechargeState
import io.nine.games.ui.new_navigation.ActivityRoute
import io.nine.games.ui.screens.day_recharge.viewmodel.DayRechargeMviViewModel
import io.nine.games.ui.screens.personal_center.v2.betting_record.view_model.NewBetRecordsMviViewModel
import io.nine.games.ui.screens.pinduoduo.PinduoduoViewModel
import io.nine.games.ui.screens.pinduoduo.reward.RewardViewModel
import io.nine.games.ui.screens.pinduoduo.wheel_components.WheelViewModel
import io.nine.games.ui.screens.pinduoduo.winner_game.GameWinnerViewModel
import io.nine.games.ui.screens.v2.recharge.records.RechargeRecordsViewModel
import io.nine.games.ui.screens.withdraw_validation.view_models.binding.BindIdMviViewModel
import io.nine.games.ui.screens.withdraw_validation.view_models.set_password.SetPasswordMviMiddleware
import io.nine.games.ui.screens.withdraw_validation.view_models.validation.WithdrawValidationMviViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pinduoduo.PinduoduoState
import reward.RewardEffect
import reward.RewardState
import setpassword.SetPassword
import setpassword.SetPasswordState
import stubs.server.StubServer
import wheel.WheelState
import winner.GameWinnerState
import withdrawvalidation.Validate
import withdrawvalidation.WithdrawValidationState

class MviTest : AppTest() {
    @Test
    fun screensLoadTheirDataAtCreation() {
        val pinduoduo = model<PinduoduoViewModel>()
        val wheel = model<WheelViewModel>()
        val winners = model<GameWinnerViewModel>()
        // The wait only needs a non-empty url; the assertion then checks the event path on
        // StubServer.
        waitUntil { (pinduoduo.currentState as PinduoduoState).url.isNotEmpty() }
        assertEquals("http://localhost:8080/event/pinduoduo", (pinduoduo.currentState as PinduoduoState).url)
        waitUntil { (wheel.currentState as WheelState).prizes.size == 3 && (winners.currentState as GameWinnerState).winners.size == 2 }
    }

    @Test
    fun effectsLoadIntoTheirStates() {
        val reward = model<RewardViewModel>().apply { sendEffect(RewardEffect) }
        val day = model<DayRechargeMviViewModel>().apply { sendEffect(DayRechargeEffect) }
        val bets = model<NewBetRecordsMviViewModel>().apply { sendEffect(LoadBetRecords) }
        val validation = model<WithdrawValidationMviViewModel>().apply { sendEffect(Validate) }
        waitUntil { (reward.currentState as RewardState).collected }
        waitUntil { (day.currentState as DayRechargeState).tiers.size == 2 && (bets.currentState as BetRecordsState).records.size == 3 }
        // Waiting on idBound being false, not just non-null, checks the fetched value itself.
        waitUntil { (validation.currentState as WithdrawValidationState).validation?.idBound == false }
        // navigate reaches appController.destination only after the looper has been idled.
        validation.navigate(ActivityRoute())
        idle()
        assertEquals(ActivityRoute(), validation.appController.destination)
    }

    @Test
    fun bindIdAndPasswordAreSentOrRefusedWithoutRequest() {
        // Valid inputs are sent while the server is up, and both succeed.
        val bind = model<BindIdMviViewModel>().apply { sendEffect(BindId("3201010101900001")) }
        val password = model<SetPasswordMviMiddleware>().apply { sendEffect(SetPassword("123456", "123456")) }
        waitUntil { (bind.currentState as BindIdState).bound && (password.currentState as SetPasswordState).set }
        // With the server stopped, any request made for the next two inputs would fail.
        StubServer.stop()
        val emptyId = model<BindIdMviViewModel>().apply { sendEffect(BindId("")) }
        val mismatch = model<SetPasswordMviMiddleware>().apply { sendEffect(SetPassword("123456", "654321")) }
        // A fixed pause replaces waitUntil, then one idle runs the work posted meanwhile.
        Thread.sleep(200)
        idle()
        // The messages come from the local checks on an empty ID and differing passwords, not from
        // a server failure.
        assertEquals("empty ID", (emptyId.currentState as BindIdState).error)
        assertEquals("passwords differ", (mismatch.currentState as SetPasswordState).error)
    }

    @Test
    fun rechargeRecordsFillTheHolder() {
        val model = model<RechargeRecordsViewModel>()
        waitUntil { model.stateHolder.data.size == 2 }
        // The holder keeps server order, so the first record is R1001.
        assertEquals("R1001", model.stateHolder.data.first().orderId)
    }

    @Test
    fun serverErrorIsKeptInTheState() {
        StubServer.stop()
        val wheel = model<WheelViewModel>()
        waitUntil { (wheel.currentState as WheelState).error != null }
        // The error is stored while prizes stay at their empty default.
        assertTrue((wheel.currentState as WheelState).prizes.isEmpty())
    }
}
