package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils

import android.os.Build

object StorageCheck {
    /** True where the platform enforces scoped storage (Android 11 and later). */
    @JvmStatic
    fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
