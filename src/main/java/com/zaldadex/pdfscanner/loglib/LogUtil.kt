package com.zaldadex.pdfscanner.loglib

import android.content.Context
import android.util.Log

/** Debug log of the purchase and upgrade code. */
object LogUtil {
    /**
     * Both methods log under this one tag.
     */
    private const val TAG = "PdfScanner"

    @JvmStatic
    fun d(context: Context?, message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(context: Context?, message: String) {
        // Info level, unlike the debug level of d.
        Log.i(TAG, message)
    }
}
