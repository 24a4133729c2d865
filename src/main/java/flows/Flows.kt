package flows

import avatar.Avatar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.Session
import usecase.Source
import usecase.appScope

object Flows {
    /** Requests source's value on dispatcher, then calls onValue with it or onFailure with the failure. */
    fun <T> collect(source: Source<Unit, T>, dispatcher: CoroutineDispatcher, onValue: (T) -> Unit, onFailure: (Throwable) -> Unit) =
        appScope.launch { runCatching { withContext(dispatcher) { source.request(Unit) } }.fold(onValue, onFailure) }

    /** The session's avatars. */
    fun collect(source: Session, dispatcher: CoroutineDispatcher, onValue: (List<Avatar>) -> Unit, onFailure: (Throwable) -> Unit) =
        collect(Source { _: Unit -> source.api.get<List<Avatar>>("avatars") }, dispatcher, onValue, onFailure)
}
