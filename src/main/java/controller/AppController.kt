package controller

import accountdetails.AccountDetails
import io.nine.games.ui.new_navigation.Route
import javax.inject.Inject
import javax.inject.Singleton

/** The one app controller: navigation, loading and snackbar; what it was last told stays readable. */
@Singleton
class AppController @Inject constructor() {
    var destination: Any? = null
    var snackbar: String? = null
    var account: AccountDetails? = null

    fun navigate(route: Route) {
        destination = route
    }

    fun postSnackbarError(error: Throwable) {
        snackbar = error.message
    }
}
