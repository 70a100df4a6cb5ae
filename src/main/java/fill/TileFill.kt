package fill

import app.imagecache.ImageEntry

/**
 * A picture fill laid out as tiles: flipType 0 none, 1 x, 2 y, 3 both; scaleX/scaleY the tile
 * scale (1.0 = picture size); offsetX/offsetY the tile offset in pixels. The shape renderer also
 * reads an angle in degrees and a focus (-50, 50, 100 or 0) from it.
 */
class TileFill(
    @JvmField val image: ImageEntry?,
    @JvmField val flipType: Int,
    @JvmField val scaleX: Float,
    @JvmField val scaleY: Float
) : ShaderFill() {
    /**
     * The offsets, angle and focus start at 0 and are set after construction. The image may be
     * null.
     */
    @JvmField
    var offsetX: Int = 0

    @JvmField
    var offsetY: Int = 0

    @JvmField
    var angle: Float = 0f

    @JvmField
    var focus: Int = 0
}
