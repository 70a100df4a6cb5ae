package drawing

import android.graphics.Color

/**
 * The pen of the PDF reader's doodle tool: the colour and stroke width picked last, one for the
 * whole app.
 */
class DoodleConfig {
    var color: Int = Color.BLACK
    var strokeWidth: Int = 16

    /**
     * The one shared pen. A colour or width set here is what the next doodle starts with.
     */
    object Holder {
        val instance = DoodleConfig()
    }
}
