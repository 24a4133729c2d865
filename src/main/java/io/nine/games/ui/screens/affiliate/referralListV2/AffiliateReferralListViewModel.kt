/*
 * Holds a ReferralListState and, when Hilt constructs the model, launches a LoadReferralListTask
 * built from it in viewModelScope. affiliateRepository stays public on the model.
 */
package io.nine.games.ui.screens.affiliate.referralListV2

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import affiliate.AffiliateRepository

import referrallist.LoadReferralListTask
import referrallist.ReferralListState

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.launch

@HiltViewModel
class AffiliateReferralListViewModel @Inject constructor(
    val affiliateRepository: AffiliateRepository,
) : ViewModel() {

    val referralListState: ReferralListState = ReferralListState()

    init {
        viewModelScope.launch(block = LoadReferralListTask(this, null))
    }
}
