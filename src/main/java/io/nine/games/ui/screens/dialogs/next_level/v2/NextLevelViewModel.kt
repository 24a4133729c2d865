/*
 * Hilt view model for the next-level dialog. It holds a NextLevelState and launches loadNextLevel
 * in viewModelScope on construction, so loading starts as soon as the model exists and is
 * cancelled when the model is cleared.
 */
package io.nine.games.ui.screens.dialogs.next_level.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import data.UserRepository
import nextlevel.loadNextLevel
import app.AppController
import nextlevel.NextLevelState

@HiltViewModel
class NextLevelViewModel @Inject constructor(
    val appController: AppController,
    val nextLevelData: UserRepository
) : ViewModel() {

    // ────────────── STATE MANAGER ──────────────
    val nextLevelState = NextLevelState()

    // ────────────── INITIALIZATION ──────────────
    init {
        viewModelScope.launch { loadNextLevel() }
    }
}
