package eventflow

import javax.inject.Inject

class EventFlow @Inject constructor()
