/*
 * Holds an IllustrateState and starts loadIllustrations in viewModelScope on construction, so the
 * load is cancelled when the view model is cleared.
 */
package io.nine.games.ui.screens.dialogs.illustrate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import illustration.IllustrateState

@HiltViewModel
class IllustrateViewModel @Inject constructor() : ViewModel() {
    val state = IllustrateState()

    init {
        viewModelScope.launch {
            loadIllustrations()
        }
    }
}
