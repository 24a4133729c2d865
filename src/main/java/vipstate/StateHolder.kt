package vipstate

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import domain.VipLevel
import io.nine.games.ui.screens.dialogs.vip.v2.Vip2ViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import user.User

class StateHolder {
    val level = mutableIntStateOf(0)
    val levels = mutableStateOf(listOf<VipLevel>())
}

fun Vip2ViewModel.onUserLoaded(player: User) {
    stateHolder.level.intValue = player.vipLevel
}

fun Vip2ViewModel.onUserFailed(error: Throwable) = appController.postSnackbarError(error)

fun Vip2ViewModel.onVipStateChanged() {
    stateHolder.levels.value = vipState.levels.value
}

/** Falls back to the VIP repository, whose failure reaches the snackbar. */
fun Vip2ViewModel.onVipStateFailed() {
    job = viewModelScope.launch {
        runCatching { vipRepository.api.get<List<VipLevel>>("vip-levels") }
            .onSuccess { stateHolder.levels.value = it }
            .onFailure(appController::postSnackbarError)
    }
}

/** Keeps the table in step with the app-wide VIP state. */
suspend fun Vip2ViewModel.observeVipAppState(): Unit = vipState.levels.collect { stateHolder.levels.value = it }

/** Keeps the level in step with the user store. */
suspend fun Vip2ViewModel.syncVipState() = userStore.user.filterNotNull().collect(::onUserLoaded)
