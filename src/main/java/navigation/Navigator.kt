package navigation

import data.ApiRepository
import javax.inject.Inject

class Navigator @Inject constructor(val api: ApiRepository)
