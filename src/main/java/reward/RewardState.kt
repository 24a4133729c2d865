/*
 * Defines the reward state, which starts uncollected with a zero amount, and its trigger
 * RewardEffect.
 */
package reward

data class RewardState(val collected: Boolean = false, val amount: Double = 0.0, val error: String? = null)

object RewardEffect
