/*
 * Runs the withdraw-validation screen as an MVI view model built from its reducer, middleware from
 * the effects, and initial state, and adds a navigate helper that forwards routes to
 * appController.
 */
package io.nine.games.ui.screens.withdraw_validation.view_models.validation

import androidx.lifecycle.viewModelScope
import controller.AppController
import dagger.hilt.android.lifecycle.HiltViewModel
import data.DataRepository
import datastore.DataStoreRepository
import helpers.toMiddleware
import io.nine.games.ui.new_navigation.Route
import javax.inject.Inject
import kotlinx.coroutines.launch
import mvi.MviViewModel
import withdrawvalidation.WithdrawValidationEffects
import withdrawvalidation.WithdrawValidationInitialState
import withdrawvalidation.WithdrawValidationReducer

@HiltViewModel
class WithdrawValidationMviViewModel @Inject constructor(
    val appController: AppController,
    effects: WithdrawValidationEffects?,
    val dataRepository: DataRepository?,
    // injected but not kept
    dataStoreRepository: DataStoreRepository,
) : MviViewModel<WithdrawValidationReducer>(
    reducer = WithdrawValidationReducer(),
    middleware = effects.toMiddleware(),
    initialState = WithdrawValidationInitialState
) {
    /**
     * Launches in viewModelScope so callers need not be in a coroutine; it returns at once, and
     * navigation is cancelled if the view model is cleared first.
     */
    fun navigate(route: Route) {
        viewModelScope.launch {
            appController.navigate(route)
        }
    }
}
