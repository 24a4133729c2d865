package data

import androidx.compose.runtime.mutableStateOf
import javax.inject.Inject

data class DailyBonusDay(val day: Int, val reward: Double)

class DailyBonusState @Inject constructor() {
    val days = mutableStateOf(listOf<DailyBonusDay>())
}
