/*
 * Keeps a tab index and paging state as Compose state: page size, current page, page count, a
 * loading flag, the current page's items and everything loaded so far. cacheThisPage appends the
 * current items to loaded, and pagePlus moves to the next page.
 */
package activity

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import records.PAGE_SIZE
import records.PageState
import repository.ActionResult
import usecase.Page

/** Reports a finished launchAction. */
fun interface ActivityCallback {
    fun onDone(result: ActionResult)
}

/** The current tab and the paged list shown in it. */
class Pager {
    val tabState = PageState(0)
    val pageSize = mutableIntStateOf(PAGE_SIZE)
    val page = mutableIntStateOf(0)
    val pages = mutableIntStateOf(0)
    val loading = mutableStateOf(false)
    val items = mutableStateOf<List<Any>?>(null)
    val first = mutableStateOf<Page<*>?>(null)
    /** Every item loaded so far, page after page. */
    val loaded = mutableStateOf(listOf<Any>())

    fun size() = pageSize.intValue
    fun setLoading(value: Boolean) {
        loading.value = value
    }
    fun index() = page.intValue
    fun setIfAbsent(value: Page<*>) {
        // Only the first page given is kept; later calls leave it as it is.
        if (first.value == null) first.value = value
    }
    fun totalPage(total: Int) {
        // Rounds up: a total of 25 with size 10 gives (25 + 9) / 10 = 3 pages, and a total of 0
        // gives 0.
        pages.intValue = (total + size() - 1) / size()
    }
    fun cacheThisPage() {
        // When items is null, nothing is added.
        loaded.value += items.value.orEmpty()
    }
    fun pagePlus() {
        page.intValue++
    }
}
