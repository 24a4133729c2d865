/*
 * Collects first-purchase offers in Compose state. update assigns a new list with the offer
 * appended, so observers see the change; duplicates are kept.
 */
package purchase

import androidx.compose.runtime.mutableStateOf

data class FirstPurchaseOffer(val price: Double, val reward: Double)

class PurchaseState {
    val offers = mutableStateOf(listOf<FirstPurchaseOffer>())

    fun update(offer: FirstPurchaseOffer) {
        offers.value += offer
    }
}
