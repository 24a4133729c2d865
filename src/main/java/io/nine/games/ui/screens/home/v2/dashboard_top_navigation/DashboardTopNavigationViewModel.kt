/*
 * Backs the dashboard top navigation. On creation it launches observeNavigation in viewModelScope,
 * which ends when the view model is cleared. The event flow is only a constructor parameter, not a
 * property, and this class keeps no state object of its own.
 */
package io.nine.games.ui.screens.home.v2.dashboard_top_navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import topnavigation.observeNavigation
import domain.GameRepository
import dashboard.NavigationStore
import controller.AppController
import eventflow.EventFlow
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardTopNavigationViewModel @Inject constructor(
    val appController: AppController,
    val navRepository: GameRepository,
    navEvents: EventFlow,
    val navigator: NavigationStore
) : ViewModel() {
    init {
        viewModelScope.launch { observeNavigation() }
    }
}
