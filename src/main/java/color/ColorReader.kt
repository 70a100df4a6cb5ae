package color

import lib.android.wps.fc.dom4j.Element

/** Reads the colour of a drawing element (a gradient stop and the like). */
object ColorReader {
    /**
     * ARGB colour of element: an "srgbClr" child gives its hex value; a "schemeClr" child is
     * looked up by its value in schemeColors (an Int, or a hex string); anything else is black.
     */
    @JvmStatic
    fun parseColor(schemeColors: MutableMap<*, *>, element: Element): Int {
        val srgb = element.element("srgbClr")
        if (srgb != null) {
            return parseHex(srgb.attributeValue("val"))
        }
        val scheme = element.element("schemeClr")
        if (scheme != null) {
            // An unknown scheme name, or a value that is neither Int nor String, falls through to
            // black.
            val value = schemeColors[scheme.attributeValue("val")]
            if (value is Int) {
                return value
            }
            if (value is String) {
                return parseHex(value)
            }
        }
        return 0xFF000000.toInt()
    }

    private fun parseHex(hex: String?): Int {
        if (hex == null) {
            return 0xFF000000.toInt()
        }
        return try {
            (0xFF000000 or java.lang.Long.parseLong(hex, 16)).toInt()
        } catch (e: NumberFormatException) {
            0xFF000000.toInt()
        }
    }
}
