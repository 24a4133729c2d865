/*
 * Backs the affiliate game screen. At construction it subscribes to the navigator, the game
 * repository and the affiliate repository, each with its own success and failure handlers. It also
 * launches observeAffiliate in viewModelScope. Only affiliateState is kept as a property; the
 * other injected objects are used in init and then dropped.
 */
package io.nine.games.ui.screens.game.affiliate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.GameRepository
import affiliate.AffiliateState
import affiliate.observeAffiliate
import affiliate.onAffiliateEvent
import affiliate.onAffiliateEventFailed
import affiliate.onAffiliateState
import affiliate.onBonusFailed
import affiliate.onBonusState
import affiliate.onGameResult
import usecase.collectIn
import request.Started
import navigation.Navigator
import controller.AppController
import eventflow.EventFlow
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AffiliateViewModel @Inject constructor(
    appController: AppController,
    gameRepository: GameRepository,
    rewardRepository: GameRepository,
    bonusRepository: GameRepository,
    affiliateRepository: GameRepository,
    navigator: Navigator,
    eventFlow: EventFlow
) : ViewModel() {
    val affiliateState = AffiliateState()

    init {
        navigator.collectIn(Unit, onNext = this::onAffiliateEvent, onError = this::onAffiliateEventFailed)
        // The request is a fresh Started instance, and errors from this source are handed to
        // onGameResult.
        gameRepository.collectIn(Started(), onNext = this::onAffiliateState, onError = ::onGameResult)
        affiliateRepository.collectIn(Unit, onNext = this::onBonusState, onError = ::onBonusFailed)
        viewModelScope.launch { observeAffiliate() }
    }

    companion object {
        /**
         * Splits at the first occurrence of char and keeps the char at the end of the first part,
         * then trims the second part. For example, "Win: 5" with ':' gives "Win:" and "5". If char
         * is absent, indexOf returns -1, so the first part is empty and the second is the whole
         * string trimmed.
         */
        @JvmStatic
        fun String.splitAtChar(char: Char): Pair<String, String> {
            val firstPart = this.substring(0, this.indexOf(char) + 1)
            val secondPart = this.substring(this.indexOf(char) + 1).trim()
            return firstPart to secondPart
        }
    }
}
