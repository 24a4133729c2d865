package storage

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** The app's one key-value store, on SharedPreferences. */
@Singleton
class LocalStore @Inject constructor(@ApplicationContext context: Context) {
    val prefs = context.getSharedPreferences("store", Context.MODE_PRIVATE)

    /** Calls onValue with the number stored under key, or onMissing when none is. */
    fun read(key: String, onValue: (Long) -> Unit, onMissing: () -> Unit) =
        if (prefs.contains(key)) onValue(prefs.getLong(key, 0)) else onMissing()
}
