/*
 * Holds a MyCommissionState and, in init, passes a LoadMyCommissionTask built from this model to
 * u783_2.ه. appController is a public property, so it stays reachable from the model that the task
 * receives.
 */
package io.nine.games.ui.screens.affiliate.myCommissionV2

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import affiliate.AffiliateRepository

import mycommission.LoadMyCommissionTask
import mycommission.MyCommissionState

import u37e9.u3129_2

import u405a.u3a8a_2

import u407c.u783_2

@HiltViewModel
class AffiliateMyCommissionViewModel @Inject constructor(
    val appController: AffiliateRepository,
) : u3a8a_2() {

    val myCommissionState: MyCommissionState = MyCommissionState()

    init {
        u783_2.ه(u3129_2.㓝(this), null, 0, LoadMyCommissionTask(this, null), 3)
    }
}
