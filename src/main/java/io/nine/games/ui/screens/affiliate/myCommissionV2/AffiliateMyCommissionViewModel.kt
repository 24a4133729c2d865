/*
 * Holds a MyCommissionState and, in init, launches a LoadMyCommissionTask built from this model in
 * viewModelScope. affiliateRepository is a public property, so it stays reachable from the model
 * that the task receives.
 */
package io.nine.games.ui.screens.affiliate.myCommissionV2

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import affiliate.AffiliateRepository

import mycommission.LoadMyCommissionTask
import mycommission.MyCommissionState

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.launch

@HiltViewModel
class AffiliateMyCommissionViewModel @Inject constructor(
    val affiliateRepository: AffiliateRepository,
) : ViewModel() {

    val myCommissionState: MyCommissionState = MyCommissionState()

    init {
        viewModelScope.launch(block = LoadMyCommissionTask(this, null))
    }
}
