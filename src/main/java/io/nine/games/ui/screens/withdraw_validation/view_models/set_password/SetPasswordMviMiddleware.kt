/*
 * Builds the set-password screen's MVI view model from a new SetPasswordReducer, middleware made
 * from the injected effects, and SetPasswordInitialState.
 */
package io.nine.games.ui.screens.withdraw_validation.view_models.set_password

import dagger.hilt.android.lifecycle.HiltViewModel
import helpers.toMiddleware
import javax.inject.Inject
import mvi.MviViewModel
import setpassword.SetPasswordEffects
import setpassword.SetPasswordInitialState
import setpassword.SetPasswordReducer

/**
 * Hilt supplies the nullable effects, which reach toMiddleware unchanged; each instance builds its
 * own reducer.
 */
@HiltViewModel
class SetPasswordMviMiddleware @Inject constructor(
    effects: SetPasswordEffects?
) : MviViewModel<SetPasswordReducer>(
    reducer = SetPasswordReducer(),
    middleware = effects.toMiddleware(),
    initialState = SetPasswordInitialState
)
