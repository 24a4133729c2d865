/*
 * Builds the bind-id screen's MVI view model from a new BindIdReducer, middleware made from the
 * injected effects, and BindIdInitialState.
 */
package io.nine.games.ui.screens.withdraw_validation.view_models.binding

import bindid.BindIdEffects
import bindid.BindIdInitialState
import bindidreducer.BindIdReducer
import dagger.hilt.android.lifecycle.HiltViewModel
import helpers.toMiddleware
import javax.inject.Inject
import mvi.MviViewModel

/**
 * Hilt supplies the nullable effects, which go to toMiddleware unchanged.
 */
@HiltViewModel
class BindIdMviViewModel @Inject constructor(
    effects: BindIdEffects?
) : MviViewModel<BindIdReducer>(
    reducer = BindIdReducer(),
    middleware = effects.toMiddleware(),
    initialState = BindIdInitialState
)
