package pinduoduo

import base.Middleware
import base.Reducer
import data.ApiRepository
import javax.inject.Inject

data class PinduoduoState(val url: String, val error: String? = null) {
    companion object {
        val DEFAULT = PinduoduoState("")
    }
}

data class PinduoduoPage(val url: String)

object PinduoduoEffect

/** Fetches the event page's address. */
class PinduoduoRepository @Inject constructor(val api: ApiRepository) : Middleware {
    override suspend fun handle(effect: Any, state: Any?) = if (effect == PinduoduoEffect) api.get<PinduoduoPage>("pinduoduo") else null
}

class PinduoduoDefaults : Reducer {
    override fun reduce(state: Any?, result: Any) = (state as PinduoduoState).let {
        when (result) {
            is PinduoduoPage -> it.copy(url = result.url, error = null)
            is Throwable -> it.copy(error = result.message)
            else -> it
        }
    }
}
