/*
 * Hilt view model for the settings dialog. It receives preferences, a repository, SettingsData and
 * a loader, and holds a SettingsState. When created it launches loadSettings in viewModelScope, so
 * the settings load once per instance and the load stops when the model is cleared.
 */
package io.nine.games.ui.screens.dialogs.settings.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import datasource.PreferencesSource
import repository.SettingsRepository
import data.SettingsLoader
import settingsui.SettingsState
import settingsui.loadSettings
import settings.SettingsData

@HiltViewModel
class SettingsDialogViewModelV2 @Inject constructor(
    val preferences: PreferencesSource,
    val settingsRepository: SettingsRepository,
    val settingsData: SettingsData,
    val settingsLoader: SettingsLoader,
) : ViewModel() {

    val settingsState = SettingsState()

    init {
        viewModelScope.launch { loadSettings() }
    }
}
