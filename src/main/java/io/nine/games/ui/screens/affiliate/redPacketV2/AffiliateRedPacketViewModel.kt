/*
 * Holds a RedPacketState whose content is seeded from AppConfig.currentValue() before
 * LoadRedPacketTask, built from this model, is passed to u783_2.ه.
 */
package io.nine.games.ui.screens.affiliate.redPacketV2

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import app.AppController

import config.AppConfig

import redpacket.LoadRedPacketTask
import redpacket.RedPacketState

import repository.UserRepository

import u37e9.u3129_2

import u405a.u3a8a_2

import u407c.u783_2

@HiltViewModel
class AffiliateRedPacketViewModel @Inject constructor(
    appController: AppController,
    val redPacketRepository: UserRepository,
) : u3a8a_2() {

    val redPacketState: RedPacketState = RedPacketState()

    init {
        // Seeded before the task is handed off, so content already holds the config value when the
        // task receives the model.
        redPacketState.content.value = AppConfig.currentValue()

        u783_2.ه(u3129_2.㓝(this), null, 0, LoadRedPacketTask(this, null), 3)
    }
}
