/*
 * Hilt view model for the update dialog. appController is a plain constructor parameter, so the
 * class keeps no reference to it.
 */
package io.nine.games.ui.screens.dialogs.update

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.AppController

@HiltViewModel
class UpdateViewModel @Inject constructor(
    appController: AppController
) : ViewModel() {
}
