package app.ads5

/** One place in an ad request order: its index, the length of the order, and its order name. */
data class AdOrderEntry(
    val index: Int,
    val size: Int,
    val order: String
)
