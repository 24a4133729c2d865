package u37e9

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

object u3129_2 {
    fun 㓝(model: ViewModel) = model.viewModelScope
}
