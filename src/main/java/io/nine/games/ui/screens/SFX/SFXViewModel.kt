/*
 * Holds an SfxPlayer created with the model, and in init launches a LoadSfxTask built from this
 * model in viewModelScope, so that task is handed off whenever Hilt constructs the model.
 */
package io.nine.games.ui.screens.SFX

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import media.MusicRepository
import media.SoundRepository

import sfx.LoadSfxTask
import sfx.SfxPlayer

import sound.AudioController

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.launch

@HiltViewModel
class SFXViewModel @Inject constructor(
    val appController: AudioController,
    val audioPlayer: AudioController,
    val soundRepository: SoundRepository,
    val musicRepository: MusicRepository
) : ViewModel() {

    val sfxPlayer: SfxPlayer = SfxPlayer()

    init {
        viewModelScope.launch(block = LoadSfxTask(this, null))
    }
}
