/*
 * Screen model on BaseViewModel that starts from WheelState with the injected WheelItem and
 * Default.INITIAL.
 */
package io.nine.games.ui.screens.pinduoduo.wheel_components

import base.BaseViewModel
import controller.AppController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import wheel.Default
import wheel.WheelEffect
import wheel.WheelItem
import wheel.WheelState

//<editor-fold desc="ViewModel">
@HiltViewModel
class WheelViewModel @Inject constructor(
	appController: AppController,
	wheelItem: WheelItem
) : BaseViewModel(
	WheelState(),
	listOf(wheelItem),
	Default.INITIAL
) {
	init {
		// Sent during construction, so the effect goes out before any caller can use the model.
		sendEffect(WheelEffect)
	}
}
//</editor-fold>
