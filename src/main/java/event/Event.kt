package event

/** An app event sent to the game server, named by what it asks for. */
data class Event(val name: String)
