package controller

import accountdetails.AccountDetails
import app.LoadingState
import destination.Destination
import io.nine.games.ui.new_navigation.Route
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/** A flag pushed into the controller, with an optional message. */
data class ControllerState(val flag: Boolean, val message: String? = null)

/** A request to open destination (with its tab) or, with enable false, to leave it. */
data class NavigationRequest(val enable: Boolean, val animate: Boolean, val destination: Destination, val tab: Int)

/** The one app controller: navigation, loading and snackbar; what it was last told stays readable. */
@Singleton
class AppController @Inject constructor() {
    var destination: Any? = null
    var loading = false
    var state: ControllerState? = null
    var snackbar: String? = null
    var account: AccountDetails? = null
    val loadingFlow = MutableStateFlow(false)

    fun navigate(route: Route) {
        destination = route
    }

    fun navigate(request: NavigationRequest) {
        destination = request
    }

    fun update(state: LoadingState) {
        loading = state.loading
        loadingFlow.value = state.loading
    }

    fun updateState(state: ControllerState) {
        this.state = state
    }

    fun postSnackbarError(error: Throwable) {
        snackbar = error.message
    }
}
