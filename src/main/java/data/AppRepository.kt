package data

import javax.inject.Inject
import maintenance.Maintenance

class AppRepository @Inject constructor(val api: ApiRepository) {
    suspend fun maintenance() = api.get<Maintenance>("maintenance")
}
