/*
 * Robolectric tests on the AppTest base for the bonus dialogs' ViewModels, each reading state the
 * model fills from StubServer and polling it with waitUntil. Tests that depend on stored values
 * write the "store" SharedPreferences before calling model(), because the model reads them when
 * created. Time-based behaviour is driven by advancing the main looper's clock with idleFor rather
 * than waiting in real time. Claims, refreshes and the billing switch are called directly on the
 * model and checked through the same state.
 */
package io.nine.games

import android.os.Looper
import io.nine.games.ui.screens.dialogs.activity.daily_spin.LoginBonusConfigViewModel
import io.nine.games.ui.screens.dialogs.bonus.viewmodel.BonusScreenViewModel
import io.nine.games.ui.screens.dialogs.bonus_top_up_baru.BonusTopUpViewModel
import io.nine.games.ui.screens.dialogs.daily_bonus_v2.DailyBonusViewModel
import io.nine.games.ui.screens.dialogs.next_level.v2.NextLevelViewModel
import io.nine.games.ui.screens.dialogs.purchase.viewmodel.FirstPurchaseV2Model
import io.nine.games.ui.screens.dialogs.referral.PartnersDialogViewModel
import io.nine.games.ui.screens.dialogs.serving_privilege.ServingPrivilegeViewModel
import io.nine.games.ui.screens.dialogs.table_redemption_funds.TableRedemptionFundViewModel
import io.nine.games.ui.screens.dialogs.usdt_bonus_top_up.USDTBonusTopUpViewModel
import io.nine.games.ui.screens.dialogs.vip.v2.Vip2ViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

class BonusTest : AppTest() {
    @Test
    fun spinConfigThenBonusAndRefreshFetchesAgain() {
        val model = model<LoginBonusConfigViewModel>()
        waitUntil { model.bonusState.config.value != null && model.bonusState.bonus.value != null }
        assertEquals(6, model.bonusState.config.value!!.rewards.size)
        // Clearing bonus first means the day-3 wait can only pass once refreshBonus has fetched
        // again.
        model.bonusState.bonus.value = null
        model.refreshBonus()
        waitUntil { model.bonusState.bonus.value?.day == 3 }
    }

    @Test
    fun bonusesLoadThroughTheSession() {
        val model = model<BonusScreenViewModel>()
        waitUntil { model.session.bonuses.value.map { it.name } == listOf("Welcome", "Weekly") }
    }

    @Test
    fun topUpOffersArrive() {
        val model = model<BonusTopUpViewModel>()
        waitUntil { model.topUpState.offers.value.size == 2 }
    }

    @Test
    fun claimingTheSelectedDayMarksItClaimedAndARefusedDayStaysUnclaimed() {
        val model = model<DailyBonusViewModel>()
        // Days 1 and 2 arrive already claimed, so the claims below start from there.
        waitUntil { model.dailyBonusState.days.value.size == 4 && model.claimState.claimed.value == listOf(1, 2) }
        // Claiming day 4 is refused, which the test detects through the snackbar.
        model.claimState.selectedDay.value = 4
        model.claimBonus()
        // The selection moves to day 3 before the refusal arrives; claimed staying at 1 and 2
        // shows the refusal marks neither day.
        model.claimState.selectedDay.value = 3
        waitUntil { model.appController.snackbar != null }
        assertEquals(listOf(1, 2), model.claimState.claimed.value)
        model.claimBonus()
        // The second claim uses the selection now on day 3 and appends it.
        waitUntil { model.claimState.claimed.value == listOf(1, 2, 3) }
    }

    @Test
    fun storedUsdtCountDownCountsDownEachSecond() {
        // Written with commit before model(), so the value is already stored when the model reads
        // it at creation.
        app.getSharedPreferences("store", 0).edit().putLong("saveUSDTCountDownKey", 3).commit()
        val model = model<USDTBonusTopUpViewModel>()
        assertEquals(3, model.countDownSeconds)
        // Two seconds of looper time take the count from 3 to 1, one per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, model.countDownSeconds)
        waitUntil { model.countDownState.bonus.value != null }
    }

    @Test
    fun withoutStoredCountDownTheTopUpOfferLoads() {
        val model = model<USDTBonusTopUpViewModel>()
        waitUntil { model.countDownState.offer.value?.bonus == 5.0 }
        // With nothing stored the count stays at 0 and the offer loads instead.
        assertEquals(0, model.countDownSeconds)
    }

    @Test
    fun firstPurchaseOffersArriveAndBillingGrantsOnlyWhenATestSwitchesItToPaid() {
        val model = model<FirstPurchaseV2Model>()
        waitUntil { model.purchaseState.offers.value.size == 2 }
        // Billing is not granted until a test sets paid; then startPurchase grants at once,
        // checked without idling.
        assertFalse(model.billing.granted)
        model.billing.paid = true
        model.billing.startPurchase()
        assertTrue(model.billing.granted)
    }

    @Test
    fun levelPrivilegesAndFundTablesArrive() {
        val next = model<NextLevelViewModel>()
        val privilege = model<ServingPrivilegeViewModel>()
        val fund = model<TableRedemptionFundViewModel>()
        // The three models load concurrently, so one wait covers all of them.
        waitUntil { next.nextLevelState.nextLevel.value?.needed == 1500.0 && privilege.privilegeState.levels.value.size == 2 && fund.fundState.funds.value.size == 2 }
    }

    @Test
    fun vipLevelAndTableReachTheStateHolder() {
        val model = model<Vip2ViewModel>()
        waitUntil { model.stateHolder.level.intValue == 2 && model.stateHolder.levels.value.size == 3 }
    }

    @Test
    fun partnersArrive() {
        val model = model<PartnersDialogViewModel>()
        waitUntil { model.partnersState.partners.value.map { it.name } == listOf("Alice", "Bob") }
    }

    @Test
    fun unreachableServerReachesTheSnackbar() {
        // With the server down the failure goes to the app snackbar and the level table stays
        // empty.
        StubServer.stop()
        val model = model<Vip2ViewModel>()
        waitUntil { model.appController.snackbar != null }
        assertTrue(model.stateHolder.levels.value.isEmpty())
    }
}
