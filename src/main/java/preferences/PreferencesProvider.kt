package preferences

import android.content.Context
import android.content.SharedPreferences

/** Holds the preferences file of the in-app purchase state ("iap_pi_ipt" and the like). */
class PreferencesProvider private constructor(context: Context) {

    val preferences: SharedPreferences? =
        context.applicationContext.getSharedPreferences("iap_prefs", Context.MODE_PRIVATE)

    companion object {
        @Volatile
        private var instance: PreferencesProvider? = null

        @JvmStatic
        fun getInstance(context: Context): PreferencesProvider =
            instance ?: synchronized(this) {
                instance ?: PreferencesProvider(context).also { instance = it }
            }
    }
}
