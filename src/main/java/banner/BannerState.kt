/*
 * Holds the banners as Compose state and loads them from the view model's banner store, posting
 * failures to the snackbar.
 */
package banner

import androidx.compose.runtime.mutableStateOf
import bannerdata.Banner
import io.nine.games.ui.screens.home.header.banner.BannerViewModel

class BannerState {
    val banners = mutableStateOf(listOf<Banner>())
}

suspend fun BannerViewModel.observeBanner() {
    runCatching { bannerStore.banners() }
        .onSuccess { bannerState.banners.value = it }
        .onFailure(appController::postSnackbarError)
}
