/*
 * Holds the USDT recharge screen's state and the steps that fill it. The config arrives through
 * onUsdtConfigLoaded or onUsdtConfigError, which a caller passes as the two callbacks, and its
 * failure text goes to configError. loadUsdt fetches the deposit and keeps its failure message in
 * the separate error field.
 */
package usdtui

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.payment.recharge.online.usdtv2.RechargeUSDTViewModelV2

data class UsdtConfig(val network: String, val minAmount: Double)

data class UsdtDeposit(val address: String, val rate: Double)

class UsdtUiState {
    val config = mutableStateOf<UsdtConfig?>(null)
    val configError = mutableStateOf<String?>(null)
    val deposit = mutableStateOf<UsdtDeposit?>(null)
    val error = mutableStateOf<String?>(null)
}

fun onUsdtConfigLoaded(model: RechargeUSDTViewModelV2, config: UsdtConfig) {
    model.uiState.config.value = config
}

fun RechargeUSDTViewModelV2.onUsdtConfigError(error: Throwable) {
    uiState.configError.value = error.message
}

suspend fun loadUsdt(model: RechargeUSDTViewModelV2) = with(model) {
    runCatching { usdtRepository.deposit() }
        .onSuccess { uiState.deposit.value = it }
        .onFailure { uiState.error.value = it.message }
}
