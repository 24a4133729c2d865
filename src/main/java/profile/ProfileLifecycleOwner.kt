package profile

import data.ApiRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import profileui.Profile
import usecase.Source
import usecase.collectIn

/** Loads the player's profile in the scope it is given and hands it to one of two callbacks. */
class ProfileLifecycleOwner @Inject constructor(val api: ApiRepository) : Source<Unit, Profile> {
    override suspend fun request(key: Unit) = api.get<Profile>("profile")

    fun execute(params: Unit, onSuccess: (Profile) -> Unit, onError: (Throwable) -> Unit, scope: CoroutineScope) =
        collectIn(params, onSuccess, onError, scope)
}
