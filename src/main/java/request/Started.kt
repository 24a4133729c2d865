package request

/** The request for the game that has started. */
class Started
