/*
 * Starts loading creation defaults, observing creation state and observing creation with both
 * repositories and the creation params, each in its own viewModelScope coroutine. It also lets
 * callers push a checked flag into the app controller.
 */
package io.nine.games.ui.screens.dialogs.login2.screens.gmail.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import auth.EmailRepository
import auth.GoogleRepository
import creation.CreationState
import bonus.BonusRepository
import bonus.RewardRepository
import controller.AppController
import controller.ControllerState
import config.CreationParams
import account.AccountRepository

@HiltViewModel
class CreationViewModel @Inject constructor(
    val appController: AppController,
    rewardRepository: RewardRepository,
    bonusRepository: BonusRepository,
    sessionRepository: AccountRepository,
    emailRepository: EmailRepository,
    creationParams: CreationParams,
    googleRepository: GoogleRepository
) : ViewModel() {
    val bonusRepository = bonusRepository
    val sessionRepository = sessionRepository

    val creationState = CreationState()

    init {
        viewModelScope.launch {
            loadCreationDefaults()
        }
        viewModelScope.launch {
            observeCreationState()
        }
        viewModelScope.launch {
            // Receives emailRepository and googleRepository together with creationParams.
            observeCreation(emailRepository, googleRepository, creationParams)
        }
    }

    companion object {
        @JvmStatic
        suspend fun updateFlag(
            model: CreationViewModel,
            bChecked: Boolean
        ) {
            // ControllerState gets only its first argument here, so its other parameters keep
            // their defaults; checked true sends true and unchecked sends false.
            if (bChecked) {
                model.appController.updateState(ControllerState(true))
            } else {
                model.appController.updateState(ControllerState(false))
            }
        }
    }
}
