/*
 * Holds a ReferralState that is set up through two paths in init. First a ConnectionObserver
 * registration on affiliateRepository for ConnectionState.CONNECTED, then a LoadReferralTask
 * launched in viewModelScope.
 */
package io.nine.games.ui.screens.affiliate.myReferralV2

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import affiliate.AffiliateRepository

import app.AppController

import connection.ConnectionState

import myreferral.LoadReferralTask
import myreferral.ObserveReferralErrorTask
import myreferral.ObserveReferralTask
import myreferral.ReferralState

import observer.ConnectionObserver

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.launch

@HiltViewModel
class AffiliateMyReferralViewModel @Inject constructor(
    val affiliateRepository: AffiliateRepository,
    val appController: AppController,
) : ViewModel() {

    val referralState: ReferralState = ReferralState()

    init {
        // Unlike ObserveReferralTask, ObserveReferralErrorTask is built without this model and
        // receives only null. The trailing null and 8 match the commission-detail registration.
        ConnectionObserver.observe(
            affiliateRepository,
            ConnectionState.CONNECTED,
            ObserveReferralTask(this, null),
            ObserveReferralErrorTask(null),
            null,
            8,
        )

        viewModelScope.launch(block = LoadReferralTask(this, null))
    }
}
