package androidx.media3.exoplayer

import androidx.appcompat.widget.a.CropImageView
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.adapter.CropPagerAdapter

/**
 * The crop pager's corner listener for one page: corners the user drags (or that a turn of the
 * page moves) are kept on that page, as percentages, and count as set by hand.
 */
class z_2(private val adapter: CropPagerAdapter, private val position: Int) :
    CropImageView.OnCropPointChangeListener {

    override fun a(points: MutableList<Float>) {
        // A position outside the image list is dropped here instead of throwing.
        if (position < 0 || position >= adapter.images.size) {
            return
        }
        val file = adapter.images[position]
        // Stores a copy, so later changes to the view's list do not reach the page.
        file.setFloatList(ArrayList(points))
        file.setmUserManual(true)
        adapter.activity.modified = true
    }
}
