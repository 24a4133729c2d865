/*
 * Robolectric tests for the remaining dialogs. Most build a model and poll its state holder with
 * waitUntil until StubServer's data has arrived. Others drive the platform through Robolectric:
 * recreating MainActivity from saved state, losing the network through the ConnectivityManager
 * shadow, and collecting started intents. Connectivity is a shared object, so its state carries
 * between models within a test.
 */
package io.nine.games

import activitystate.UiEvent
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import connection.ConnectionState.*
import invites.InviteRequest
import io.nine.games.ui.screens.dialogs.activity.ActivityViewModel
import io.nine.games.ui.screens.dialogs.add_bank.AddBankViewModel
import io.nine.games.ui.screens.dialogs.change_avatar.ChangeAvatarViewModel
import io.nine.games.ui.screens.dialogs.customerServiceV2.CustomerServiceViewModel
import io.nine.games.ui.screens.dialogs.emailV2.MailViewModel
import io.nine.games.ui.screens.dialogs.no_internet.v2.NoInternetViewModel
import io.nine.games.ui.screens.dialogs.settings.v2.SettingsDialogViewModelV2
import io.nine.games.ui.screens.dialogs.whatsAppOrSms.WhatsAppViewModel
import network.Connectivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import targets.InviteTarget

class OtherDialogsTest : AppTest() {
    @Test
    fun firstOpeningShowsEventsOnce() {
        // The firstTime extra makes the first creation show Events.
        val first = Robolectric.buildActivity(MainActivity::class.java, launchIntent().putExtra("firstTime", true))
        started = first.setup()
        assertEquals(UiEvent.Events, model<ActivityViewModel>().events.state.value)
        // The argument is built before the assignment, so saveInstanceState runs on the first
        // controller; recreated from that Bundle with the same intent, the screen shows
        // Activities, so the events appear only once.
        started = Robolectric.buildActivity(MainActivity::class.java, first.intent).setup(Bundle().also(started::saveInstanceState))
        assertEquals(UiEvent.Activities, model<ActivityViewModel>().events.state.value)
    }

    @Test
    fun noFirstTimeAndRefreshActivity() {
        val model = model<ActivityViewModel>()
        val events = model.events
        assertEquals(UiEvent.Activities, events.state.value)
        waitUntil { events.items.value.size == 3 }
        // Emptied so only the refreshActivity reload can bring back the three items.
        events.items.value = listOf()
        ActivityViewModel.refreshActivity(model)
        waitUntil { events.items.value.size == 3 }
    }

    @Test
    fun banksAndCardsArrive() = with(model<AddBankViewModel>().bankState) { waitUntil { banks.value.size == 2 && cards.value.size == 1 } }

    @Test
    fun noConnectionFollowsDevice() {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        // Written out in full because another NoInternetViewModel is imported.
        val monitor = model<io.nine.games.ui.screens.dialogs.cannot_connect.NoInternetViewModel>().connectivityMonitor
        assertTrue(monitor.connected.value)
        // single() fails unless exactly one callback is registered; losing the active network
        // turns connected false.
        shadowOf(manager).networkCallbacks.single().onLost(manager.activeNetwork!!)
        assertFalse(monitor.connected.value)
        // Clearing the store clears the model, which must then unregister its callback.
        activity.viewModelStore.clear()
        assertTrue(shadowOf(manager).networkCallbacks.isEmpty())
    }

    @Test
    fun checkConnectionReachesServerOrFails() {
        model<NoInternetViewModel>()
        waitUntil { Connectivity.state.value == CONNECTED && Connectivity.connected.value }
        // After a first successful check the server is stopped and the store cleared, so the next
        // model checks again and must end FAILED with a snackbar.
        StubServer.stop()
        activity.viewModelStore.clear()
        val model = model<NoInternetViewModel>()
        waitUntil { Connectivity.state.value == FAILED && !Connectivity.connected.value && model.appController.snackbar != null }
    }

    /**
     * The current avatar must be one of the loaded avatars.
     */
    @Test
    fun avatarsArrive() = with(model<ChangeAvatarViewModel>().avatarState) { waitUntil { photos.value.size == 3 && avatars.value.size == 1 && current.value in avatars.value } }

    @Test
    fun serviceInfoArrives() = with(model<CustomerServiceViewModel>().serviceState) { waitUntil { channels.value.size == 2 && status.value?.online == true } }

    @Test
    fun mailArrives() = with(model<MailViewModel>().composeState) { waitUntil { mails.value.size == 2 } }

    @Test
    fun settingsArrive() {
        // sound is stored as false before creation so the model reads it; version comes from the
        // server.
        app.getSharedPreferences("store", 0).edit().putBoolean("sound", false).commit()
        with(model<SettingsDialogViewModelV2>().settingsState) { waitUntil { !sound.value && settings.value?.version == "2.1.0" } }
    }

    @Test
    fun inviteOpensWhatsAppOrSms() {
        InviteTarget.entries.forEach { model<WhatsAppViewModel>().sendInvite(activity, "628123", "Join me", it, InviteRequest("628123", "N42")) }
        val intents = mutableListOf<Intent>()
        // nextStartedActivity hands out each started intent once, so each poll collects any new
        // one until there are two.
        waitUntil { shadowOf(app).nextStartedActivity?.let(intents::add); intents.size == 2 }
        // Sorting by action puts SENDTO before VIEW, so the first is the SMS intent.
        val (sms, whatsApp) = intents.sortedBy { it.action }
        assertEquals(Intent.ACTION_VIEW, whatsApp.action)
        // The message text is percent-encoded in the WhatsApp address, the space becoming %20.
        assertEquals("https://wa.me/628123?text=Join%20me", whatsApp.dataString)
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:628123", sms.dataString)
        assertEquals("Join me", sms.getStringExtra("sms_body"))
    }
}
