package paid

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.obrobex.admob.AdmobUtils

/**
 * Reports the revenue of an ad's paid event; adType is the ad format's code (11: interstitial),
 * owner the request the ad came from.
 */
class PaidEventListener(
    @JvmField val owner: Any,
    @JvmField val adType: Int,
    @JvmField val context: Context,
    @JvmField val flag: Boolean
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // The ad type goes as its decimal string, e.g. 11 becomes "11".
        AdmobUtils.logPaidEvent(context, adValue, null, null, adType.toString(), null)
    }
}
