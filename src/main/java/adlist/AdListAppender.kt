package adlist

import app.ads5.AdRequestParams
import org.json.JSONArray

/**
 * Rebuilds an ad request list in the order of a JSON array of type tokens. Entries added for a
 * prefixed token carry that token as their order; the token "s" selects the placeholder entry,
 * whose order is "n". Entries no token selects are dropped. A null/empty token list leaves the
 * list as it is, and a malformed one leaves it untouched (the exception is printed).
 */
object AdListAppender {

    @JvmStatic
    fun addInterstitialAdsToList(adTypes: String?, list: ArrayList<AdRequestParams>) {
        appendInTokenOrder(adTypes, list)
    }

    @JvmStatic
    fun addNativeAdsToList(adTypes: String?, list: ArrayList<AdRequestParams>) {
        appendInTokenOrder(adTypes, list)
    }

    @JvmStatic
    fun addBannerAdsToList(adTypes: String?, list: ArrayList<AdRequestParams>) {
        appendInTokenOrder(adTypes, list)
    }

    private fun appendInTokenOrder(adTypes: String?, list: ArrayList<AdRequestParams>) {
        if (adTypes == null || adTypes == "") {
            return
        }
        try {
            val tokens = JSONArray(adTypes)
            val ordered = ArrayList<AdRequestParams>()
            for (i in 0 until tokens.length()) {
                val token = tokens.getString(i)
                val order = if (token == "s") "n" else token
                for (item in list) {
                    if (item.order == order && !ordered.contains(item)) {
                        ordered.add(item)
                    }
                }
            }
            list.clear()
            list.addAll(ordered)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
