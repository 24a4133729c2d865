package io.nine.games.ui.screens.pinduoduo.reward

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import reward.RewardState
import rewarditems.RewardDefaults
import rewarditems.RewardItem

//<editor-fold desc="ViewModel">
@HiltViewModel
class RewardViewModel @Inject constructor() : BaseViewModel(
	RewardState(),
	listOf(RewardItem()),
	RewardDefaults
)
//</editor-fold>
