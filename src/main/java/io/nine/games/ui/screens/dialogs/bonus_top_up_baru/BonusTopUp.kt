/*
 * Loads the bonus top-up offers into topUpState and posts any request failure as a snackbar error.
 */
package io.nine.games.ui.screens.dialogs.bonus_top_up_baru

import topup.TopUpOffer

suspend fun BonusTopUpViewModel.watchTopUp() {
    runCatching { topUpRepository.api.get<List<TopUpOffer>>("top-up/bonus") }
        .onSuccess { topUpState.offers.value = it }
        .onFailure(appController::postSnackbarError)
}
