/*
 * Holds a list of RechargeRecord in Compose state, read and written as data.
 */
package state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import data.RechargeRecord

class StateHolder {
    var data by mutableStateOf(listOf<RechargeRecord>())
}
