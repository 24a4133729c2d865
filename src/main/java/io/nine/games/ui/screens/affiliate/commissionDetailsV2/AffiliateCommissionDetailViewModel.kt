/*
 * Backs commission details with a CommissionDetailState that is marked loading before any work is
 * handed off. Init then registers observe and error tasks with ConnectionObserver and finally
 * passes LoadCommissionDetailTask to u783_2.ه.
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

import u37e9.u3129_2

import u405a.u3a8a_2

import u407c.u783_2

@HiltViewModel
class AffiliateCommissionDetailViewModel @Inject constructor(
    val appController: AffiliateRepository,
    sessionController: AffiliateRepository,
) : u3a8a_2() {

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

        u783_2.ه(u3129_2.㓝(this), null, 0, LoadCommissionDetailTask(this, null), 3)
    }
}
