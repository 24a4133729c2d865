package repository

import data.ApiRepository
import javax.inject.Inject

/** The daily spin on the game server. */
class SpinRepository @Inject constructor(val api: ApiRepository)
