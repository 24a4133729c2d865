package storage

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** The app's one key-value store, on SharedPreferences. */
@Singleton
class LocalStore @Inject constructor(@ApplicationContext context: Context) {
    val prefs = context.getSharedPreferences("store", Context.MODE_PRIVATE)
}
