/*
 * Holds the chosen day, starting at 1, and the claimed days.
 */
package dailybonus

import androidx.compose.runtime.mutableStateOf

class ClaimState {
    val selectedDay = mutableStateOf(1)
    val claimed = mutableStateOf(listOf<Int>())
}
