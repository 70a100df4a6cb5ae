package theme

import android.content.Context
import android.content.res.Configuration

object ThemeUtil {
    /** Whether the context shows the dark theme (night mode on). */
    @JvmStatic
    fun apply(context: Context): Boolean {
        // Masks off the other uiMode bits; night undefined or night no both give false.
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
