package withdrawvalidation

import base.Middleware
import base.Reducer
import data.ApiRepository
import javax.inject.Inject

/** What the player still lacks before a withdrawal. */
data class WithdrawValidation(val idBound: Boolean, val passwordSet: Boolean)

data class WithdrawValidationState(val validation: WithdrawValidation? = null, val error: String? = null)

val WithdrawValidationInitialState = WithdrawValidationState()

object Validate

class WithdrawValidationEffects @Inject constructor(val api: ApiRepository) : Middleware {
    override suspend fun handle(effect: Any, state: Any?) = if (effect == Validate) api.get<WithdrawValidation>("withdraw-validation") else null
}

class WithdrawValidationReducer : Reducer {
    override fun reduce(state: Any?, result: Any) = (state as WithdrawValidationState).let {
        when (result) {
            is WithdrawValidation -> it.copy(validation = result, error = null)
            is Throwable -> it.copy(error = result.message)
            else -> it
        }
    }
}
