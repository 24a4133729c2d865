/*
 * Backs the home screen. On creation it launches observers for the home store, the session and the
 * profile in viewModelScope. loadItems restarts the item fetch on every call, and the job handles
 * are stored so a new fetch can cancel the one before it. groupItems turns a flat item list into
 * display rows: when the group kind is 1 or 10, each labelled or flagged item gets a row of its
 * own.
 */
package io.nine.games.ui.screens.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import domain.ItemRepository
import kotlinx.coroutines.Job
import model.Item
import homestate.ItemGroups
import homestate.fetchItems
import homestate.observeHomeStore
import homestate.observeProfile
import homestate.observeSession
import callback.ItemsCallback
import controller.AppController
import filter.ItemFilter
import navigation.Navigator
import session.SessionRepository
import homedata.HomeRepository
import homedata.HomeStore
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    val appController: AppController,
    val homeRepository: HomeRepository,
    val homeStore: HomeStore,
    val itemRepository: ItemRepository,
    val navigator: Navigator,
    val sessionRepository: SessionRepository,
    @ApplicationContext appContext: Context,
) : ViewModel(), ItemsCallback {

    /**
     * Set only by loadItems, which replaces it on every call.
     */
    var itemsJob: Job? = null
    var bannerJob: Job? = null
    var refreshJob: Job? = null
    var syncJob: Job? = null

    var profileJob: Job? = null

    val itemGroups = ItemGroups()

    init {
        viewModelScope.launch { observeHomeStore() }
        viewModelScope.launch { observeSession() }
        viewModelScope.launch { observeProfile() }
    }

    /**
     * viewModelScope is itself cancelled on clearing; these calls cancel the stored jobs
     * explicitly.
     */
    public override fun onCleared() {
        bannerJob?.cancel()
        itemsJob?.cancel()
        profileJob?.cancel()
    }

    fun loadItems(id: Long, type: ItemFilter) {
        // Cancelling first means only the latest id and filter can deliver results, so two quick
        // calls leave just the second fetch running.
        itemsJob?.cancel()
        itemsJob = viewModelScope.launch {
            // Inside launch, this is the coroutine scope, so the view model must be passed with a
            // qualified this.
            fetchItems(this@HomeViewModel, id, type)
        }
    }

    companion object {
        @JvmStatic
        fun groupItems(viewModel: HomeViewModel, items: List<Item>?): ArrayList<Any> {
            val bucket: ArrayList<Any> = arrayListOf()
            android.util.Log.e("android-items", "SIZE: ${items?.size}")
            items?.let {
                var chunk: ArrayList<Item> = arrayListOf()
                for (item in it) {
                    // kind() is read again for every item and compared with Long values.
                    if (viewModel.itemGroups.kind() == 1L || viewModel.itemGroups.kind() == 10L) {
                        // label must be non-null and non-empty, or flagged must be exactly true;
                        // null counts as neither.
                        if (item.label?.isNotEmpty() == true || item.flagged == true) {
                            // An empty chunk is skipped here, so two labelled items in a row add
                            // no empty row between them.
                            if (chunk.size > 0) bucket.add(chunk)

                            // reset chunk & close out
                            chunk = arrayListOf()
                            bucket.add(listOf(item))
                        } else {
                            chunk.add(item)
                        }
                    } else {
                        chunk.add(item)
                    }
                }

                // The last chunk is always added, so a list ending in a labelled item ends with an
                // empty chunk.
                bucket.add(chunk)
            }
            return bucket
        }
    }
}
