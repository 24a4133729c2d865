/*
 * Loads the prize wheel through a middleware and a reducer. WheelItem is built by loadOn from
 * WheelEffect and a fetch of the prize list from the wheel endpoint. Default replaces the prizes
 * and clears the error, or keeps the prizes and sets the error text.
 */
package wheel

import base.Middleware
import base.Reducer
import base.foldLoaded
import base.loadOn
import data.ApiRepository
import javax.inject.Inject

data class Prize(val name: String, val amount: Double)

data class WheelState(val prizes: List<Prize> = emptyList(), val error: String? = null)

object WheelEffect

/** Loads the wheel's prizes. */
class WheelItem @Inject constructor(val api: ApiRepository) : Middleware by loadOn(WheelEffect, { api.get<List<Prize>>("wheel") })

/**
 * INITIAL is the enum's only constant, so the reducer is used through Default.INITIAL.
 */
enum class Default : Reducer by foldLoaded<WheelState, List<Prize>>({ copy(prizes = it, error = null) }, { copy(error = it) }) {
    INITIAL
}
