/*
 * Holds an SfxPlayer created with the model, and in init passes a LoadSfxTask built from this
 * model to u783_2.ه, so that task is handed off whenever Hilt constructs the model.
 */
package io.nine.games.ui.screens.SFX

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import media.MusicRepository
import media.SoundRepository

import sfx.LoadSfxTask
import sfx.SfxPlayer

import sound.AudioController

import u37e9.u3129_2

import u405a.u3a8a_2

import u407c.u783_2

@HiltViewModel
class SFXViewModel @Inject constructor(
    val appController: AudioController,
    val audioPlayer: AudioController,
    val soundRepository: SoundRepository,
    val musicRepository: MusicRepository
) : u3a8a_2() {

    val sfxPlayer: SfxPlayer = SfxPlayer()

    init {
        u783_2.ه(u3129_2.㓝(this), null, 0, LoadSfxTask(this, null), 3)
    }
}
