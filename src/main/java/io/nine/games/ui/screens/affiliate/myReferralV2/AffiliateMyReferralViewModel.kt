/*
 * Holds a ReferralState that is set up through two paths in init. First a ConnectionObserver
 * registration on affiliateRepository for ConnectionState.CONNECTED, then a LoadReferralTask
 * passed to u783_2.ه.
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

import u37e9.u3129_2

import u405a.u3a8a_2

import u407c.u783_2

@HiltViewModel
class AffiliateMyReferralViewModel @Inject constructor(
    val affiliateRepository: AffiliateRepository,
    val appController: AppController,
) : u3a8a_2() {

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

        u783_2.ه(u3129_2.㓝(this), null, 0, LoadReferralTask(this, null), 3)
    }
}
