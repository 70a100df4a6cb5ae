/*
 * Bundle keys here are the field's index written in base 36, and PageSpanEntry gathers a cue's
 * fields one by one before build turns them into an immutable media3 Cue in a single builder
 * chain.
 */
package caption

import android.graphics.Bitmap
import android.text.Layout
import androidx.media3.common.text.Cue

/**
 * Keys of a text cue saved into a Bundle (the same keys media3's Cue writes), and the entry that
 * PathUtils fills from such a Bundle before it builds the cue.
 */
object PageSpanText {
    @JvmField val KEY_TEXT: String = key(0)
    @JvmField val KEY_TEXT_ALIGNMENT: String = key(1)
    @JvmField val KEY_MULTI_ROW_ALIGNMENT: String = key(2)
    @JvmField val KEY_BITMAP: String = key(3)
    @JvmField val KEY_LINE: String = key(4)
    @JvmField val KEY_LINE_TYPE: String = key(5)
    @JvmField val KEY_LINE_ANCHOR: String = key(6)
    @JvmField val KEY_POSITION: String = key(7)
    @JvmField val KEY_POSITION_ANCHOR: String = key(8)
    @JvmField val KEY_TEXT_SIZE_TYPE: String = key(9)
    @JvmField val KEY_TEXT_SIZE: String = key(10)
    @JvmField val KEY_SIZE: String = key(11)
    @JvmField val KEY_BITMAP_HEIGHT: String = key(12)
    @JvmField val KEY_WINDOW_COLOR: String = key(13)
    @JvmField val KEY_WINDOW_COLOR_SET: String = key(14)
    @JvmField val KEY_VERTICAL_TYPE: String = key(15)
    @JvmField val KEY_SHEAR_DEGREES: String = key(16)

    /**
     * Character.MAX_RADIX is 36, so index 9 gives "9", index 10 gives "a" and index 16 gives "g";
     * each key stays one character long up to index 35.
     */
    private fun key(index: Int): String = Integer.toString(index, Character.MAX_RADIX)

    /** Mutable fields of one cue; unset fields keep Cue's own defaults. */
    class PageSpanEntry {
        var text: CharSequence? = null
        var textAlignment: Layout.Alignment? = null
        var multiRowAlignment: Layout.Alignment? = null
        var bitmap: Bitmap? = null
        // DIMEN_UNSET and TYPE_UNSET defaults let build pass every number through unchanged, so a
        // field never set stays unset in the Cue.
        var line: Float = Cue.DIMEN_UNSET
        var lineType: Int = Cue.TYPE_UNSET
        var lineAnchor: Int = Cue.TYPE_UNSET
        var position: Float = Cue.DIMEN_UNSET
        var positionAnchor: Int = Cue.TYPE_UNSET
        var textSize: Float = Cue.DIMEN_UNSET
        var textSizeType: Int = Cue.TYPE_UNSET
        var size: Float = Cue.DIMEN_UNSET
        var bitmapHeight: Float = Cue.DIMEN_UNSET
        var windowColor: Int = 0xFF000000.toInt()
        var windowColorSet: Boolean = false
        var verticalType: Int = Cue.TYPE_UNSET
        // Zero, not an unset marker: an entry that never sets it gets no shear.
        var shearDegrees: Float = 0f

        fun build(): Cue {
            val builder = Cue.Builder()
                .setTextAlignment(textAlignment)
                .setMultiRowAlignment(multiRowAlignment)
                .setLine(line, lineType)
                .setLineAnchor(lineAnchor)
                .setPosition(position)
                .setPositionAnchor(positionAnchor)
                .setTextSize(textSize, textSizeType)
                .setSize(size)
                .setBitmapHeight(bitmapHeight)
                .setVerticalType(verticalType)
                .setShearDegrees(shearDegrees)
            // Text and bitmap are only set when present; a null one leaves the builder's default
            // in place.
            text?.let { builder.setText(it) }
            bitmap?.let { builder.setBitmap(it) }
            // Without the flag the window color is cleared, so the black default above never
            // reaches the Cue by itself.
            if (windowColorSet) builder.setWindowColor(windowColor) else builder.clearWindowColor()
            return builder.build()
        }
    }
}
