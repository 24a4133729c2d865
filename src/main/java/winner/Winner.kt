/*
 * Joins the winners list to the shared load pattern: loadOn gets GameWinnerEffect and a loader
 * that fetches List<GameWinner> from "winners" through ApiRepository, and foldLoaded gets two
 * GameWinnerState updates.
 */
package winner

import base.Middleware
import base.Reducer
import base.foldLoaded
import base.loadOn
import data.ApiRepository
import javax.inject.Inject

data class GameWinner(val name: String, val game: String, val amount: Double)

data class GameWinnerState(val winners: List<GameWinner> = emptyList(), val error: String? = null)

object GameWinnerEffect

/** Loads the recent winners. */
class Winner @Inject constructor(val api: ApiRepository) : Middleware by loadOn(GameWinnerEffect, { api.get<List<GameWinner>>("winners") })

/**
 * The first update swaps in the list and clears error; the second sets error and keeps the
 * previous winners.
 */
object GameWinnerDefaults : Reducer by foldLoaded<GameWinnerState, List<GameWinner>>({ copy(winners = it, error = null) }, { copy(error = it) })
