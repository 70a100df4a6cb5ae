package collect

import accountadapter.AccountAdapterIds
import app.ads5.AdRequestParams
import app.image.io.StringDecoder

/** Collector of the banner list's entries of the account-keyed network (InMobi). */
object EntryCollector {
    /**
     * The exact token "in-b" selects the entry of order "r"; a token starting with "in_m-b-"
     * selects the entry whose order is the token itself (the scheme of the "in-i"/"in-n" tokens).
     */
    @JvmStatic
    fun collectSoundEntry(s: String, list: ArrayList<*>?, out: ArrayList<in AdRequestParams>) {
        // Only the exact "in-b" maps to order "r"; longer tokens must start with "in_m-b-".
        val request: AdRequestParams? = if (s == "in-b") {
            StringDecoder.createRequest(AccountAdapterIds.bannerAdapter, "r", list)
        } else if (s.startsWith("in_m-b-")) {
            StringDecoder.createRequest(AccountAdapterIds.bannerAdapter, s, list)
        } else {
            null
        }
        // A token of any other shape adds nothing to out.
        if (request != null) {
            out.add(request)
        }
    }
}
