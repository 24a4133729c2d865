/*
 * Loads the dashboard's top navigation tabs from navRepository's categories into navigator.tabs,
 * posting any failure to the snackbar.
 */
package topnavigation

import io.nine.games.ui.screens.home.v2.dashboard_top_navigation.DashboardTopNavigationViewModel

suspend fun DashboardTopNavigationViewModel.observeNavigation() {
    runCatching { navRepository.categories() }
        .onSuccess { navigator.tabs.value = it }
        .onFailure(appController::postSnackbarError)
}
