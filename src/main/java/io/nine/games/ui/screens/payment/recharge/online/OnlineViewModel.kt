/*
 * Screen model for online recharge. It exposes the injected application, controller and
 * repositories as properties, and at creation it launches loadOnline with itself so that function
 * can read and update uiState.
 */
package io.nine.games.ui.screens.payment.recharge.online

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RecordRepository
import appcontroller.AppController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import onlineui.OnlineUiState
import onlineui.loadOnline
import payment.PaymentRepository
import rechargedata.RechargeRepository
import user.UserRepository

@HiltViewModel
class OnlineViewModel @Inject constructor(
    val application: Application,
    val appController: AppController,
    val paymentRepository: PaymentRepository,
    rechargeRepository: RechargeRepository,
    val userRepository: UserRepository,
    val recordRepository: RecordRepository,
) : ViewModel() {
    //uiState to store the value of the ui
    val uiState = OnlineUiState()

    init {
        // Only the val parameters become properties that loadOnline can read through the model;
        // rechargeRepository is constructor-only and is not reachable this way.
        viewModelScope.launch {
            loadOnline(this@OnlineViewModel)
        }
    }
}
