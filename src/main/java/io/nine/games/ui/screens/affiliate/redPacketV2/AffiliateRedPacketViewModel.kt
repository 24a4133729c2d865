/*
 * Holds a RedPacketState whose content is seeded from AppConfig.currentValue() before
 * LoadRedPacketTask, built from this model, is launched in viewModelScope.
 */
package io.nine.games.ui.screens.affiliate.redPacketV2

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import app.AppController

import config.AppConfig

import redpacket.LoadRedPacketTask
import redpacket.RedPacketState

import repository.UserRepository

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.launch

@HiltViewModel
class AffiliateRedPacketViewModel @Inject constructor(
    appController: AppController,
    val redPacketRepository: UserRepository,
) : ViewModel() {

    val redPacketState: RedPacketState = RedPacketState()

    init {
        // Seeded before the task is handed off, so content already holds the config value when the
        // task receives the model.
        redPacketState.content.value = AppConfig.currentValue()

        viewModelScope.launch(block = LoadRedPacketTask(this, null))
    }
}
