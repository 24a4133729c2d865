/*
 * Robolectric tests for the game, home, banner and dashboard ViewModels fed by StubServer. Game
 * tests check the entry, following the user's balance and the snackbar on refusal. Home tests
 * check that a later loadItems call wins and the groupItems rules, which are driven directly by
 * setting the current category and calling groupItems.
 */
package io.nine.games

import filter.ItemFilter
import io.nine.games.ui.screens.game.GameViewModel
import io.nine.games.ui.screens.home.HomeViewModel
import io.nine.games.ui.screens.home.HomeViewModel.Companion.groupItems
import io.nine.games.ui.screens.home.header.banner.BannerViewModel
import io.nine.games.ui.screens.home.v2.dashboard_profile.DashboardProfileViewModel
import io.nine.games.ui.screens.home.v2.dashboard_top_navigation.DashboardTopNavigationViewModel
import model.Category
import model.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.server.StubServer
import user.User

class HomeTest : AppTest() {
    @Test
    fun enteringAGameFillsGameStateAndFollowsTheBalance() {
        val game = model<GameViewModel>()
        waitUntil { game.gameState.entry.value != null }
        assertEquals("g-7f3a91", game.gameState.entry.value!!.session)
        game.userStore.user.value = User("Player One", null, 42.0, 2)
        waitUntil { game.gameState.balance.value == 42.0 }
    }

    @Test
    fun refusedEnterGameReachesSnackbar() {
        StubServer.stop()
        val game = model<GameViewModel>()
        waitUntil { game.appController.snackbar != null }
        assertNull(game.gameState.entry.value)
    }

    @Test
    fun homeKeepsStateAndGroupsItemsOfTheLatestCategory() {
        val home = model<HomeViewModel>()
        val groups = home.itemGroups
        waitUntil { groups.categories.value.isNotEmpty() && groups.session.value != null && groups.profile.value != null }
        // Two calls in a row: the first one's job is kept so the test can wait for it to end.
        home.loadItems(3, ItemFilter.ALL)
        val first = home.itemsJob!!
        home.loadItems(1, ItemFilter.HOT)
        // isCompleted is also true for a cancelled job, so the wait holds whether the first call
        // finished or was cut off; kind 1 and four rows then show that the second call's category
        // won.
        waitUntil { first.isCompleted && groups.rows.value.isNotEmpty() }
        assertEquals(1L, groups.kind())
        assertEquals(4, groups.rows.value.size)
        assertNull(home.appController.snackbar)
    }

    @Test
    fun groupItemsRules() {
        val home = model<HomeViewModel>()
        val labelled = Item("a", "HOT", null)
        val flagged = Item("b", "", true)
        val plain = Item("c", null, false)
        val other = Item("d", "", null)
        fun rows(kind: Long, items: List<Item>?): List<Any> {
            // Each call sets the current category with the given kind before grouping.
            home.itemGroups.category.value = Category(9, "x", kind)
            return groupItems(home, items)
        }
        val items = listOf(plain, labelled, flagged, other, plain)
        // With kind 1, plain, labelled and flagged each get their own row in order, and the last
        // row gathers other and the trailing plain.
        assertEquals(listOf(listOf(plain), listOf(labelled), listOf(flagged), listOf(other, plain)), rows(1, items))
        // Kind 10 groups the same way as kind 1.
        assertEquals(rows(1, items), rows(10, items))
        // Kind 2 keeps all items in one row.
        assertEquals(listOf(items), rows(2, items))
        // A null list gives no rows.
        assertEquals(listOf<Any>(), rows(1, null))
        // For two items the result still ends with an empty row: [plain], [labelled], [].
        assertEquals(listOf(listOf(plain), listOf(labelled), listOf<Item>()), rows(1, listOf(plain, labelled)))
    }

    @Test
    fun bannerShowsServerBanners() {
        val banner = model<BannerViewModel>()
        waitUntil { banner.bannerState.banners.value.isNotEmpty() }
        assertEquals("banners/welcome.png", banner.bannerState.banners.value.first().image)
    }

    @Test
    fun dashboardProfileShowsThePlayer() {
        val profile = model<DashboardProfileViewModel>()
        waitUntil { profile.profileState.user.value != null }
        assertEquals(User("Player One", "avatars/1.png", 125.5, 2), profile.profileState.user.value)
    }

    @Test
    fun topNavigationGetsGameCategories() {
        val top = model<DashboardTopNavigationViewModel>()
        waitUntil { top.navigator.tabs.value.isNotEmpty() }
        assertEquals(listOf("Hot", "Slots", "Fishing"), top.navigator.tabs.value.map { it.name })
    }
}
