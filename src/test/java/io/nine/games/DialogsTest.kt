/*
 * Robolectric tests for several dialog ViewModels: each is created, polled with waitUntil until
 * its own state or the shared appController holds data from StubServer, then checked. The last
 * test stops the server and shows where each model sends a failure.
 */
package io.nine.games

import io.nine.games.ui.screens.dialogs.account_details.AccountDetailsDialogViewModel
import io.nine.games.ui.screens.dialogs.announcement.AnnouncementCasesViewModel
import io.nine.games.ui.screens.dialogs.illustrate.IllustrateViewModel
import io.nine.games.ui.screens.dialogs.maintenance.v2.MaintenanceViewModel
import io.nine.games.ui.screens.dialogs.update.UpdateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.StubServer

class DialogsTest : AppTest() {
    @Test
    fun announcementsArriveInOrder() {
        val model = model<AnnouncementCasesViewModel>()
        waitUntil { model.announcementState.items.value.isNotEmpty() }
        // Titles are compared as a list, so the server's order must be kept.
        assertEquals(listOf("Welcome", "Weekend event", "Maintenance"), model.announcementState.items.value.map { it.title })
    }

    @Test
    fun accountDetailsReachTheController() {
        val model = model<AccountDetailsDialogViewModel>()
        waitUntil { model.appController.account != null }
        assertEquals("Player One", model.appController.account!!.nickname)
    }

    @Test
    fun illustrationsArrive() {
        val model = model<IllustrateViewModel>()
        waitUntil { model.state.items.value.isNotEmpty() }
        assertEquals("How to play", model.state.items.value.first().title)
    }

    @Test
    fun maintenanceIsReportedWithMessageAndEnd() {
        val model = model<MaintenanceViewModel>()
        waitUntil { model.maintenanceState.maintenance.value != null }
        val maintenance = model.maintenanceState.maintenance.value!!
        assertTrue(maintenance.active)
        assertEquals("Scheduled update", maintenance.message)
        // Only the presence of the end time is checked, not its value.
        assertNotNull(maintenance.endTime)
    }

    @Test
    fun updateDialogIsCreated() {
        // Only creation is checked: building the model must not throw.
        assertNotNull(model<UpdateViewModel>())
    }

    @Test
    fun serverErrorsReachSnackbarOrStateWithoutCrash() {
        StubServer.stop()
        val account = model<AccountDetailsDialogViewModel>()
        waitUntil { account.appController.snackbar != null }
        // Reset so the next wait needs fresh failures from the models created after it.
        account.appController.snackbar = null
        val announcements = model<AnnouncementCasesViewModel>()
        val illustrate = model<IllustrateViewModel>()
        val maintenance = model<MaintenanceViewModel>()
        // Failures land in different places: announcements in the snackbar, illustrate and
        // maintenance in their own error fields.
        waitUntil { announcements.appController.snackbar != null && illustrate.state.error.value != null && maintenance.maintenanceState.error.value != null }
        assertTrue(announcements.announcementState.items.value.isEmpty())
    }
}
