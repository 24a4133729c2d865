package base

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Handles an effect, given the current state; what it returns (or throws) goes to the reducer, null is nothing. */
fun interface Middleware {
    suspend fun handle(effect: Any, state: Any?): Any?
}

/** Folds an effect, or what a middleware returned for it, into the state. */
fun interface Reducer {
    fun reduce(state: Any?, result: Any): Any?
}

open class BaseViewModel(
    initialState: Any? = null,
    private val middlewares: List<Middleware> = emptyList(),
    private val reducer: Reducer = Reducer { state, _ -> state },
) : ViewModel() {
    var currentState by mutableStateOf(initialState)

    /** Folds effect into the state, then runs each middleware on it and folds what each returns. */
    fun sendEffect(effect: Any) {
        currentState = reducer.reduce(currentState, effect)
        middlewares.forEach { middleware ->
            viewModelScope.launch {
                val result = runCatching { middleware.handle(effect, currentState) }.getOrElse { it }
                if (result != null) currentState = reducer.reduce(currentState, result)
            }
        }
    }
}

/** A middleware that answers trigger with what load brings, and no other effect. */
fun loadOn(trigger: Any, load: suspend () -> Any) = Middleware { effect, _ -> if (effect == trigger) load() else null }

/** A reducer that folds a loaded T into the state with loaded, a failure with failed, and leaves all else. */
inline fun <S, reified T> foldLoaded(crossinline loaded: S.(T) -> S, crossinline failed: S.(String?) -> S) = Reducer { state, result ->
    @Suppress("UNCHECKED_CAST")
    (state as S).run {
        when (result) {
            is T -> loaded(result)
            is Throwable -> failed(result.message)
            else -> this
        }
    }
}
