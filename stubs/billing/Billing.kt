/*
 * A plain stand-in for the payment/billing service, not the service itself: it answers unpaid,
 * always, so a purchase grants nothing. Only a test may switch it to paid, by code among the tests.
 */
package billing

import javax.inject.Inject

class Billing @Inject constructor() {
    /** Whether the payment service answers paid; only a test sets it. */
    var paid = false
    /** Whether the last purchase granted anything. */
    var granted = false

    fun startPurchase() {
        granted = paid
    }
}
