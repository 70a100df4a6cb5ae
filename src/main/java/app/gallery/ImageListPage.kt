package app.gallery

import androidx.recyclerview.widget.RecyclerView

/** A page listing images; its recycler view is set once the page's views are built. */
class ImageListPage {
    lateinit var mRecyclerView: RecyclerView
}
