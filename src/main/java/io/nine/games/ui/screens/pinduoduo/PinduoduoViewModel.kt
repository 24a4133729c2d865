/*
 * Screen model built on BaseViewModel from PinduoduoState.DEFAULT, the injected repository and
 * PinduoduoDefaults. On creation it reads the current state's url and sends PinduoduoEffect
 * only when that url is empty.
 */
package io.nine.games.ui.screens.pinduoduo

import base.BaseViewModel
import controller.AppController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pinduoduo.PinduoduoDefaults
import pinduoduo.PinduoduoEffect
import pinduoduo.PinduoduoRepository
import pinduoduo.PinduoduoState

//<editor-fold desc="ViewModel">
@HiltViewModel
class PinduoduoViewModel @Inject constructor(
	val appController: AppController,
	pinduoduoRepository: PinduoduoRepository
) : BaseViewModel(
	PinduoduoState.DEFAULT,
	listOf(pinduoduoRepository),
	PinduoduoDefaults()
) {
	init {
		// currentState is read as a PinduoduoState here. When a url is already present, no effect
		// is sent.
		if ((currentState as PinduoduoState).url.isEmpty()) sendEffect(PinduoduoEffect)
	}
}
//</editor-fold>
