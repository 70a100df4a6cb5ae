package sort

/**
 * getSortOrder turns any negative key into 0: for example, -3 gives 0 and 5 stays 5.
 */
object SortUtil {
    /** The sort order an item's sort key stands for (0: not sorted yet). */
    @JvmStatic
    fun getSortOrder(sortKey: Int): Int = if (sortKey < 0) 0 else sortKey
}
