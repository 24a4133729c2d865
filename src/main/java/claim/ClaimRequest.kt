/*
 * A claim request naming the day to claim.
 */
package claim

data class ClaimRequest(val day: Int)
