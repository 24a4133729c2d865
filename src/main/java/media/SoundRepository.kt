package media

import io.nine.games.R
import javax.inject.Inject

/** The app's sound effects, by name. */
class SoundRepository @Inject constructor() {
    val effects = mapOf("click" to R.raw.click, "win" to R.raw.win)
}

class MusicRepository @Inject constructor()
