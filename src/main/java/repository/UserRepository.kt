package repository

import data.ApiRepository
import javax.inject.Inject

/** The player's data on the game server. */
class UserRepository @Inject constructor(val api: ApiRepository)
