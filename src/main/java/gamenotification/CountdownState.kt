package gamenotification

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job

data class Game(val id: Int, val name: String)

class CountdownState {
    val isLoading = mutableStateOf(false)
    val startTime = mutableLongStateOf(0L)
    val lastElapsed = mutableLongStateOf(0L)
    val bonusCountdown = mutableLongStateOf(0L)
    val timeRemaining = mutableLongStateOf(0L)
    val cycleDuration = mutableLongStateOf(5 * 60 * 1000L)
    val games = mutableStateOf(listOf<Game>())
    /** Completes once the game list has been asked for, whatever the answer. */
    val gamesLoaded = Job()

    fun items() = games.value

    /** The time elapsed within the current cycle. */
    fun currentElapsed() = lastElapsed.value % cycleLimit()

    fun cycleLimit() = cycleDuration.value
}
