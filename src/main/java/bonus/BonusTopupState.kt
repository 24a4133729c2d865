package bonus

import androidx.compose.runtime.mutableStateOf
import service.BonusTopup
import usecase.RequestResult

class BonusTopupState {
    val data = mutableStateOf<RequestResult<BonusTopup>?>(null)
}
