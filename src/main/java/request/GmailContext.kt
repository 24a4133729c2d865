package request

data class GmailContext(val email: String, val idToken: String, val clientId: String)
