package androidx.appcompat.libconvert.helper

import android.content.Context
import java.io.File

/** Names of the conversion engine's dynamically loaded native library and the loader that keeps it. */
internal object Constants {

    /** File name of the dynamic native library in the app's files directory. */
    const val soName = "libconvert.so"

    /**
     * JvmField makes it a static field for Java callers; SoLoader keeps no state, so one instance
     * serves all.
     */
    @JvmField
    val soLoader = SoLoader()

    /** Keeps the dynamic native library under the app's files directory. */
    class SoLoader {
        /** Deletes the dynamic native library; false when there was none to delete. */
        fun delete(context: Context): Boolean = File(context.filesDir, soName).delete()
    }
}
