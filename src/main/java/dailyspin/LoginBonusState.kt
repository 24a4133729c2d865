/*
 * Declares the spin config and the login bonus, and two tasks that fetch them into
 * LoginBonusState. Each task writes only on success and posts failures to the app controller's
 * snackbar.
 */
package dailyspin

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.dialogs.activity.daily_spin.LoginBonusConfigViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

data class SpinConfig(val rewards: List<Double>, val spinsPerDay: Int)

data class LoginBonus(val day: Int, val amount: Double, val spinsLeft: Int)

class LoginBonusState {
    val config = mutableStateOf<SpinConfig?>(null)
    val bonus = mutableStateOf<LoginBonus?>(null)
}

class LoadBonusConfigTask(val model: LoginBonusConfigViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reaches the server through spinRepository's own ApiRepository, at spin/config.
        runCatching { model.spinRepository.api.get<SpinConfig>("spin/config") }
            .onSuccess { model.bonusState.config.value = it }
            .onFailure(model.appController::postSnackbarError)
    }
}

class FetchBonusTask(val model: LoginBonusConfigViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Follows the same pattern through bonusRepository's api, at bonus/login.
        runCatching { model.bonusRepository.api.get<LoginBonus>("bonus/login") }
            .onSuccess { model.bonusState.bonus.value = it }
            .onFailure(model.appController::postSnackbarError)
    }
}
