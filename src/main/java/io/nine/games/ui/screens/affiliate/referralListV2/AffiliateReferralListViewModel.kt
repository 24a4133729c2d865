/*
 * Holds a ReferralListState and, when Hilt constructs the model, passes a LoadReferralListTask
 * built from it to u783_2.ه. appController, typed AffiliateRepository, stays public on the model.
 */
package io.nine.games.ui.screens.affiliate.referralListV2

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import affiliate.AffiliateRepository

import referrallist.LoadReferralListTask
import referrallist.ReferralListState

import u37e9.u3129_2

import u405a.u3a8a_2

import u407c.u783_2

@HiltViewModel
class AffiliateReferralListViewModel @Inject constructor(
    val appController: AffiliateRepository,
) : u3a8a_2() {

    val referralListState: ReferralListState = ReferralListState()

    init {
        u783_2.ه(u3129_2.㓝(this), null, 0, LoadReferralListTask(this, null), 3)
    }
}
