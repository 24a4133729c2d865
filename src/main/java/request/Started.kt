package request

/** The request for the game that has started. */
class Started

data class GmailContext(val email: String, val idToken: String, val clientId: String)

data class RecordFilter(val date: String, val index: Int, val flag: String?)
