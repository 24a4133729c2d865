/*
 * Wires the withdrawal checks into the shared load pattern: Validate is handed to loadOn with a
 * loader that fetches WithdrawValidation from "withdraw-validation", and foldLoaded either stores
 * the result and clears error, or records an error string while keeping the last validation.
 */
package withdrawvalidation

import base.Middleware
import base.Reducer
import base.foldLoaded
import base.loadOn
import data.ApiRepository
import javax.inject.Inject

/** What the player still lacks before a withdrawal. */
data class WithdrawValidation(val idBound: Boolean, val passwordSet: Boolean)

data class WithdrawValidationState(val validation: WithdrawValidation? = null, val error: String? = null)

val WithdrawValidationInitialState = WithdrawValidationState()

object Validate

class WithdrawValidationEffects @Inject constructor(val api: ApiRepository) : Middleware by loadOn(Validate, { api.get<WithdrawValidation>("withdraw-validation") })

class WithdrawValidationReducer : Reducer by foldLoaded<WithdrawValidationState, WithdrawValidation>({ copy(validation = it, error = null) }, { copy(error = it) })
