/*
 * Pairs a phone number with an invite code.
 */
package invites

data class InviteRequest(val phoneNumber: String, val inviteCode: String)
