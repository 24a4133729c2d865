/*
 * Backs the home header banner. It holds a BannerState created before init and, on creation,
 * launches observeBanner in viewModelScope so that routine stops when the view model is cleared.
 * Two AppController parameters are injected, one of them named navController.
 */
package io.nine.games.ui.screens.home.header.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.GameRepository
import bannerdata.BannerStore
import banner.BannerState
import banner.observeBanner
import controller.AppController
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BannerViewModel @Inject constructor(
    val navController: AppController,
    val appController: AppController,
    val bannerRepository: GameRepository,
    val bannerStore: BannerStore
) : ViewModel() {
    val bannerState = BannerState()

    init {
        viewModelScope.launch { observeBanner() }
    }
}
