/*
 * Backs the game screen. On creation it subscribes to the injected event flow with an EnterGame
 * event and routes results to onEnterGame and errors to onEnterGameFailed. It also launches
 * observeGame in viewModelScope, so that routine ends with the view model.
 */
package io.nine.games.ui.screens.game

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import event.Event
import domain.GameRepository
import usecase.collectIn
import gamestate.GameState
import gamestate.observeGame
import gamestate.onEnterGame
import gamestate.onEnterGameFailed
import controller.AppController
import user.UserStore
import eventflow.EventFlow
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GameViewModel @Inject constructor(
    val appController: AppController,
    val gameRepository: GameRepository,
    val userStore: UserStore,
    gameEvents: EventFlow,
    @ApplicationContext context: Context
) : ViewModel() {
    val gameState = GameState()

    init {
        gameEvents.collectIn(Event("EnterGame"), onNext = ::onEnterGame, onError = ::onEnterGameFailed)
        viewModelScope.launch { observeGame() }
    }
}
