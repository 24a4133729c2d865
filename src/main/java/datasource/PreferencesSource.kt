package datasource

import data.ApiRepository
import javax.inject.Inject

typealias PreferencesSource = storage.LocalStore

/** The USDT top-up offer on the game server. */
class BonusTopUpSource @Inject constructor(val api: ApiRepository)
