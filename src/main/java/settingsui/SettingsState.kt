/*
 * Fills the settings dialog. loadSettings reads the sound and music switches from
 * preferences.prefs, and each defaults to true when unset. It then fetches the server settings
 * into SettingsState, putting a failure's message in error rather than on the snackbar.
 */
package settingsui

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.dialogs.settings.v2.SettingsDialogViewModelV2
import repository.Settings

/** The stored sound and music switches and the game server's settings. */
class SettingsState {
    val sound = mutableStateOf(true)
    val music = mutableStateOf(true)
    val settings = mutableStateOf<Settings?>(null)
    val error = mutableStateOf<String?>(null)
}

suspend fun SettingsDialogViewModelV2.loadSettings() {
    settingsState.sound.value = preferences.prefs.getBoolean("sound", true)
    settingsState.music.value = preferences.prefs.getBoolean("music", true)
    runCatching { settingsRepository.settings() }
        .onSuccess { settingsState.settings.value = it }
        .onFailure { settingsState.error.value = it.message }
}
