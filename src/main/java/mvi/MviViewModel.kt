/*
 * Opens BaseViewModel to subclasses, with the reducer typed as R instead of plain Reducer.
 */
package mvi

import base.BaseViewModel
import base.Middleware
import base.Reducer

open class MviViewModel<R : Reducer>(initialState: Any?, middleware: List<Middleware>, reducer: R) :
    BaseViewModel(initialState, middleware, reducer)
