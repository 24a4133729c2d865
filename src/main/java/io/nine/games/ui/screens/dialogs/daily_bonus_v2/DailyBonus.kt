/*
 * Drives the daily-bonus dialog: it loads the days and the days already claimed, and posts a claim
 * for a single day. claimState keeps the claimed days as a list of day numbers.
 */
package io.nine.games.ui.screens.dialogs.daily_bonus_v2

import claim.ClaimRequest
import data.DailyBonusDay

suspend fun DailyBonusViewModel.loadDailyBonus() {
    runCatching { bonusRepository.api.get<List<DailyBonusDay>>("daily-bonus") }
        .onSuccess { dailyBonusState.days.value = it }
        .onFailure(appController::postSnackbarError)
}

suspend fun DailyBonusViewModel.observeClaims() {
    runCatching { bonusRepository.api.get<List<Int>>("daily-bonus/claims") }
        .onSuccess { claimState.claimed.value = it }
        .onFailure(appController::postSnackbarError)
}

/** The server answers a day it grants with the claim and refuses any other. */
suspend fun DailyBonusViewModel.submitClaim(request: ClaimRequest) {
    runCatching { bonusRepository.api.post<ClaimRequest>("daily-bonus/claim/${request.day}", request) }
        .onSuccess { claimState.claimed.value += it.day }
        .onFailure(appController::postSnackbarError)
}
