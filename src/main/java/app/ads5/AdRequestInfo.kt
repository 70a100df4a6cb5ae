package app.ads5

/**
 * Which ad came in: the network ("PG" Pangle, "VK" myTarget, "AM" AdMob), the format ("B" banner,
 * "NB" native banner) and the ad unit id.
 */
data class AdRequestInfo(
    val network: String,
    val format: String,
    val adId: String?
)
