package u407c

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import u363e.u2d16_2
import kotlin.coroutines.CoroutineContext

object u783_2 {
    /** Launches block in scope with the default context and start. */
    fun ه(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int) =
        u2d16_2(scope.launch(block = block))

    fun <T> Ḭ(element: T) = listOf(element)
}
