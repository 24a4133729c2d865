/*
 * Screen model on BaseViewModel that starts from GameWinnerState with the injected Winner and
 * GameWinnerDefaults.
 */
package io.nine.games.ui.screens.pinduoduo.winner_game

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import winner.GameWinnerDefaults
import winner.GameWinnerEffect
import winner.GameWinnerState
import winner.Winner

//<editor-fold desc="ViewModel">
@HiltViewModel
class GameWinnerViewModel @Inject constructor(winner: Winner) : BaseViewModel(
	GameWinnerState(),
	listOf(winner),
	GameWinnerDefaults
) {
	init {
		// Sent once, during construction, before any caller can use the model.
		sendEffect(GameWinnerEffect)
	}
}
//</editor-fold>
