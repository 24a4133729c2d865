/*
 * Backs the bonus dialog by starting loadBonus once, in viewModelScope, as the ViewModel is
 * created. preferences reaches only the constructor and is not kept as a field.
 */
package io.nine.games.ui.screens.dialogs.bonus.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import session.Session
import data.PreferenceStore
import app.AppController

@HiltViewModel
class BonusScreenViewModel @Inject constructor(
    val appController: AppController,
    preferences: PreferenceStore,
    val session: Session
) : ViewModel() {

    init {
        viewModelScope.launch {
            loadBonus()
        }
    }
}
