/*
 * Folds ID-binding effects and results into BindIdState.
 */
package bindidreducer

import base.Reducer
import bindid.BindId
import bindid.BindIdState
import bindid.BindResult

class BindIdReducer : Reducer {
    /**
     * A blank ID such as " " sets "empty ID", and a non-blank one stores the ID and clears error.
     * A throwable's message becomes error.
     */
    override fun reduce(state: Any?, result: Any) = (state as BindIdState).let {
        when (result) {
            is BindId -> if (result.id.isBlank()) it.copy(error = "empty ID") else it.copy(id = result.id, error = null)
            is BindResult -> it.copy(bound = result.bound)
            is Throwable -> it.copy(error = result.message)
            else -> it
        }
    }
}
