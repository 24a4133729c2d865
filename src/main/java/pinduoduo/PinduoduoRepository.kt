/*
 * Loads an event page's address into state through a middleware and a reducer. The repository is
 * built by loadOn from the effect object and a fetch of the page from its endpoint. The Defaults
 * reducer copies the page's url and clears error, or puts the failure text in error.
 */
package pinduoduo

import base.Middleware
import base.Reducer
import base.foldLoaded
import base.loadOn
import data.ApiRepository
import javax.inject.Inject

data class PinduoduoState(val url: String, val error: String? = null) {
    companion object {
        /**
         * The starting state before any page has loaded, with no address and no error.
         */
        val DEFAULT = PinduoduoState("")
    }
}

data class PinduoduoPage(val url: String)

object PinduoduoEffect

/** Fetches the event page's address. */
class PinduoduoRepository @Inject constructor(val api: ApiRepository) : Middleware by loadOn(PinduoduoEffect, { api.get<PinduoduoPage>("pinduoduo") })

class PinduoduoDefaults : Reducer by foldLoaded<PinduoduoState, PinduoduoPage>({ copy(url = it.url, error = null) }, { copy(error = it) })
