package preferences

import kotlinx.coroutines.launch
import storage.LocalStore
import usecase.appScope

typealias PreferencesRepository = storage.LocalStore

/** Reads key from dataStore in the app scope and calls onSuccess with the stored value, or onError when none is stored. */
fun collectPreference(dataStore: LocalStore, key: String, onSuccess: (Long) -> Unit, onError: () -> Unit) =
    appScope.launch { dataStore.read(key, onSuccess, onError) }
