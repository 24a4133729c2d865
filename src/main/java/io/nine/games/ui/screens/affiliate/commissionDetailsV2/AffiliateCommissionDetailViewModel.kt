/*
 * Backs commission details with a CommissionDetailState that is marked loading before any work is
 * handed off. Init then registers observe and error tasks with ConnectionObserver and finally
 * launches LoadCommissionDetailTask in viewModelScope.
 */
package io.nine.games.ui.screens.affiliate.commissionDetailsV2

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import affiliate.AffiliateRepository

import commissiondetail.CommissionDetailState
import commissiondetail.LoadCommissionDetailTask
import commissiondetail.ObserveCommissionErrorTask
import commissiondetail.ObserveCommissionTask

import connection.ConnectionState

import observer.ConnectionObserver

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.launch

@HiltViewModel
class AffiliateCommissionDetailViewModel @Inject constructor(
    val affiliateRepository: AffiliateRepository,
    sessionController: AffiliateRepository,
) : ViewModel() {

    val commissionState: CommissionDetailState = CommissionDetailState()

    init {
        // Set first so that the state already reads as loading before either the connection
        // observer or the load task is registered.
        commissionState.isLoading.value = true

        // Registers ObserveCommissionTask and ObserveCommissionErrorTask against sessionController
        // for ConnectionState.CONNECTED. sessionController is a plain constructor parameter, so
        // this call is the only place it is reached.
        ConnectionObserver.observe(
            sessionController,
            ConnectionState.CONNECTED,
            ObserveCommissionTask(this, null),
            ObserveCommissionErrorTask(this, null),
            null,
            8,
        )

        viewModelScope.launch(block = LoadCommissionDetailTask(this, null))
    }
}
