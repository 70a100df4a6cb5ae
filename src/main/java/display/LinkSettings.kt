package display

import android.graphics.Typeface

/** The typeface of the tools' path and "saved" texts (a medium sans serif). */
class LinkSettings private constructor() {

    @JvmField
    val typeface: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

    companion object {
        private val instance = LinkSettings()

        @JvmStatic
        fun getInstance(): LinkSettings = instance
    }
}
