package app.util

/** One entry of a function grid: what it does (kind), its icon and its title (resource ids), and whether it shows a "new" badge. */
class ImageItem(
    @JvmField val kind: Int,
    @JvmField val icon: Int,
    @JvmField val title: Int,
    @JvmField val showBadge: Boolean = false
)
