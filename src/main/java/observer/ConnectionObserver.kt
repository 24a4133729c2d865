package observer

import connection.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.Connectivity
import usecase.appScope

object ConnectionObserver {
    /** Runs task in scope each time Connectivity.state turns to state, and errorTask with its failure. */
    fun observe(source: Any, state: ConnectionState, task: suspend (CoroutineScope) -> Unit, errorTask: suspend (Throwable) -> Unit, scope: CoroutineScope? = null, mask: Int = 0) =
        (scope ?: appScope).launch {
            Connectivity.state.collect { if (it == state) runCatching { task(this) }.onFailure { errorTask(it) } }
        }
}
