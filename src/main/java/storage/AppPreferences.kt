package storage

import android.content.Context
import org.koin.core.context.GlobalContext

/**
 * The registration's stored values: the register id the server gave the personal details, read again by the
 * later steps. Kept in the app's shared preferences.
 */
object AppPreferences {
    private val preferences
        get() = GlobalContext.get().koin.get<Context>().getSharedPreferences("registration", Context.MODE_PRIVATE)

    fun getRegisterId(): Int = preferences.getInt("registerId", 0)

    fun saveRegisterId(registerId: Int) = preferences.edit().putInt("registerId", registerId).apply()
}
