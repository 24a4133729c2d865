/*
 * Holds the list of top-up offers in Compose state, empty at first.
 */
package topupbonus

import androidx.compose.runtime.mutableStateOf
import topup.TopUpOffer

class TopUpState {
    val offers = mutableStateOf(listOf<TopUpOffer>())
}
