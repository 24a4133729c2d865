/*
 * Builds a UsdtUiState and starts two loads at creation. One is a callback-style config request on
 * one UsdtRepository instance; the other is loadUsdt, launched in viewModelScope with the whole
 * model.
 */
package io.nine.games.ui.screens.payment.recharge.online.usdtv2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import usdt.UsdtRepository
import usdtui.UsdtUiState
import usdtui.loadUsdt
import usdtui.onUsdtConfigError
import usdtui.onUsdtConfigLoaded
import user.UserRepository

@HiltViewModel
class RechargeUSDTViewModelV2 @Inject constructor(
    usdtConfigRepository: UsdtRepository,
    val usdtRepository: UsdtRepository,
    val userRepository: UserRepository,
) : ViewModel() {
    val uiState = UsdtUiState()

    init {
        // The request is issued before the coroutine below is launched. Success hands this model
        // and the result to onUsdtConfigLoaded, while failure hands only the error to
        // onUsdtConfigError.
        usdtConfigRepository(
            Unit,
            { onUsdtConfigLoaded(this@RechargeUSDTViewModelV2, it) },
            { onUsdtConfigError(it) }
        )
        viewModelScope.launch {
            loadUsdt(this@RechargeUSDTViewModelV2)
        }
    }
}
