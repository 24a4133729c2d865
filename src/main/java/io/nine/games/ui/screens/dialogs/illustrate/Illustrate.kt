/*
 * Loads illustrations into the screen state. On failure only the error message is set, so earlier
 * items stay.
 */
package io.nine.games.ui.screens.dialogs.illustrate

import data.ApiRepository
import illustration.Illustration

suspend fun IllustrateViewModel.loadIllustrations() {
    runCatching { ApiRepository().get<List<Illustration>>("illustrations") }
        .onSuccess { state.items.value = it }
        .onFailure { state.error.value = it.message }
}
