package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

/**
 * Moves the named preferences into device protected storage once and returns the context
 * that holds them; falls back to this context when the move is not possible.
 */
fun Context.migrateSharedPreferences(spName: String): Context {
    // Device protected storage exists only from API N on, and a context that is already device
    // protected needs no move.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !isDeviceProtectedStorage) {
        val deviceProtectedStorageContext = createDeviceProtectedStorageContext()
        val sharedPreferences = deviceProtectedStorageContext.getSharedPreferences("migration_flags", Context.MODE_PRIVATE)
        val key = "migration_done" + spName
        // The per-name flag lives in device protected storage, so later calls skip the move and
        // keep returning that context.
        if (!sharedPreferences.getBoolean(key, false)) {
            if (deviceProtectedStorageContext.moveSharedPreferencesFrom(this, spName)) {
                sharedPreferences.edit().putBoolean(key, true).apply()
                return deviceProtectedStorageContext
            }
            // A failed move leaves the flag unset, so the next call tries again and this call
            // keeps the old context.
            return this
        }
        return deviceProtectedStorageContext
    }
    return this
}

/** The form the preference holders call (AppContextProvider.getContext(context, name)). */
object AppContextProvider {

    @JvmStatic
    fun getContext(context: Context, spName: String): Context = context.migrateSharedPreferences(spName)
}
