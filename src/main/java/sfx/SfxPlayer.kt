/*
 * Plays sound effects through one SoundPool that allows four streams at once. load registers a
 * resource id under a name and replaces any earlier id for that name. play starts that sound once
 * at full volume and normal rate, or returns null for a name never loaded. LoadSfxTask loads every
 * name and resource pair in the model's effects.
 */
package sfx

import android.media.SoundPool
import io.nine.games.App
import io.nine.games.ui.screens.SFX.SFXViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Plays loaded sound effects by name. */
class SfxPlayer {
    val pool: SoundPool = SoundPool.Builder().setMaxStreams(4).build()
    val sounds = mutableMapOf<String, Int>()

    fun load(name: String, resId: Int) {
        sounds[name] = pool.load(App.instance, resId, 1)
    }

    fun play(name: String) = sounds[name]?.let { pool.play(it, 1f, 1f, 1, 0, 1f) }
}

class LoadSfxTask(val model: SFXViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.soundRepository.effects.forEach(model.sfxPlayer::load)
}
