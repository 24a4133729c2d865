package vipstate

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import domain.VipLevel
import io.nine.games.ui.screens.dialogs.vip.v2.Vip2ViewModel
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
    job = viewModelScope.launch { observeVipAppState() }
}

suspend fun Vip2ViewModel.observeVipAppState() {
    runCatching { vipRepository.api.get<List<VipLevel>>("vip-levels") }
        .onSuccess { stateHolder.levels.value = it }
        .onFailure(appController::postSnackbarError)
}

suspend fun Vip2ViewModel.syncVipState() {
    runCatching { profileRepository.api.get<User>("user") }
        .onSuccess(::onUserLoaded)
        .onFailure(::onUserFailed)
}
