package io.nine.games.ui.screens.dialogs.login2.screens

suspend fun LoginViewModel.observeProgress(): Unit = appController.loadingFlow.collect { progress.loading.value = it }

/** Loads the login options and the bind bonuses shown, as applyBindBonusWithAmount puts them. */
suspend fun LoginViewModel.loadLoginData() {
    runCatching {
        progress.options.value = settingsRepository.loginOptions()
        val shown = ArrayList<Triple<String, Boolean, Double>>()
        bonusRepository.bindBonuses().forEach { LoginViewModel.applyBindBonusWithAmount(this, shown, it.amount, it.type) }
        progress.bonuses.value = shown
    }.onFailure(appController::postSnackbarError)
}
