package fill

import app.imagecache.ImageEntry

/**
 * A picture fill laid out as tiles: flipType 0 none, 1 x, 2 y, 3 both; scaleX/scaleY the tile
 * scale (1.0 = picture size); offsetX/offsetY the tile offset in pixels.
 */
class TileFill(
    @JvmField val image: ImageEntry?,
    @JvmField val flipType: Int,
    @JvmField val scaleX: Float,
    @JvmField val scaleY: Float
) {
    @JvmField
    var offsetX: Int = 0

    @JvmField
    var offsetY: Int = 0
}
