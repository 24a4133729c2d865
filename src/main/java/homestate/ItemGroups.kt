/*
 * Fills ItemGroups for the home screen through HomeViewModel. Three loaders each fill one field,
 * or post the error as a snackbar. fetchItems then sets the chosen category and its rows.
 * fetchItems finds the category by id in categories, so observeHomeStore must have loaded them
 * first; otherwise category is set to null.
 */
package homestate

import androidx.compose.runtime.mutableStateOf
import filter.ItemFilter
import io.nine.games.ui.screens.home.HomeViewModel
import kotlinx.coroutines.CancellationException
import model.Category
import session.SessionInfo
import session.session
import user.User

/** The home screen's state: categories, session, profile, and the rows of the chosen category's items. */
class ItemGroups {
    val categories = mutableStateOf(listOf<Category>())
    val session = mutableStateOf<SessionInfo?>(null)
    val profile = mutableStateOf<User?>(null)
    val category = mutableStateOf<Category?>(null)
    /**
     * Holds whatever HomeViewModel.groupItems builds from the fetched items, so it is typed Any.
     */
    val rows = mutableStateOf(listOf<Any>())

    /**
     * Falls back to kind 0 while no category is chosen.
     */
    fun kind() = category.value?.kind ?: 0L
}

/**
 * On failure the old categories stay and the error goes to the snackbar. observeSession and
 * observeProfile follow the same pattern for their own fields.
 */
suspend fun HomeViewModel.observeHomeStore() {
    runCatching { homeStore.categories() }
        .onSuccess { itemGroups.categories.value = it }
        .onFailure(appController::postSnackbarError)
}

suspend fun HomeViewModel.observeSession() {
    runCatching { sessionRepository.session() }
        .onSuccess { itemGroups.session.value = it }
        .onFailure(appController::postSnackbarError)
}

suspend fun HomeViewModel.observeProfile() {
    runCatching { homeRepository.profile() }
        .onSuccess { itemGroups.profile.value = it }
        .onFailure(appController::postSnackbarError)
}

/** A fetch cancelled by the next loadItems reports nothing. */
suspend fun fetchItems(model: HomeViewModel, id: Long, type: ItemFilter) {
    runCatching { model.itemRepository.items(id, type) }
        .onSuccess {
            // Set only once the items have arrived, so category and rows change together. An id
            // missing from categories gives a null category.
            model.itemGroups.category.value = model.itemGroups.categories.value.find { category -> category.id == id }
            model.itemGroups.rows.value = HomeViewModel.groupItems(model, it)
        }
        .onFailure { if (it !is CancellationException) model.appController.postSnackbarError(it) }
}
