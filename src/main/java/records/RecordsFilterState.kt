package records

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

const val PAGE_SIZE = 10

data class Transaction(val type: String, val amount: Double, val time: String)

/** A page (or tab) position, with the page count once a list's total is known. */
class PageState(start: Int = 1) {
    val index = mutableIntStateOf(start)
    val pages = mutableIntStateOf(0)
    fun current() = index.intValue
    fun totalPage(total: Int) {
        pages.intValue = (total + PAGE_SIZE - 1) / PAGE_SIZE
    }
}

class RecordsFilterState {
    val typeState = mutableStateOf("all")
    val dateState = mutableStateOf("today")
    val pageState = PageState()
    val loadingState = mutableStateOf(false)
    val listState = mutableStateOf(listOf<Transaction>())
}
