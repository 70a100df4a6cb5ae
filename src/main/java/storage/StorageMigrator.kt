package storage

import android.content.Context

/** Moves the camera's saved preview size (the "ca_d" preferences) into device-protected storage. */
object StorageMigrator {
    /** Moves the preferences from source into target; false when the move failed. */
    @JvmStatic
    fun migrate(target: Context, source: Context): Boolean {
        // Also returns true when source holds no "ca_d" preferences at all.
        return target.moveSharedPreferencesFrom(source, "ca_d")
    }
}
