package ad.config

import position.AdPositionConfig
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import app.ads4.AdSetup
import app.ads5.AdRequestParams
import app.background2.AdRequestHolder
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList
import layout.AdLayoutConfig

object AdListParser {

    /**
     * Parse JSON string and create ads config object to pass mediators for loading
     */
    @JvmStatic
    fun parseAdList(
        activity: Activity,
        list: ArrayList<AdRequestParams>,
        json: String?,
        adChoiceConfig: AdLayoutConfig,
        positionConfig: AdPositionConfig?
    ) {
        try {
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                val id = array.getString(i)
                var idBuilder: String
                if (id.startsWith("ad_m-b-")) {
                    idBuilder = id.replace("ad_m-b-", "")
                    if (TextUtils.isEmpty(idBuilder)) continue
                    val builder = AdRequestHolder(idBuilder)
                    list.add(AdRequestParams(AdSetup.interstitialAdapterName, id, builder))
                } else if (id.startsWith("ad_m-i-")) {
                    idBuilder = id.replace("ad_m-i-", "")
                    if (TextUtils.isEmpty(idBuilder)) continue
                    val builder = AdRequestHolder(idBuilder)
                    if (positionConfig != null) {
                        (builder.bundle as Bundle).putString("ad_position_key", positionConfig.positionKey)
                    }
                    list.add(AdRequestParams(AdSetup.rewardedAdapterName, id, builder))
                } else if (id.startsWith("ad_m-v-")) {
                    idBuilder = id.replace("ad_m-v-", "")
                    if (TextUtils.isEmpty(idBuilder)) continue
                    val builder = AdRequestHolder(idBuilder)
                    list.add(AdRequestParams(AdSetup.videoAdapterName, id, builder))
                } else if (id.startsWith("ad_m-o-")) {
                    idBuilder = id.replace("ad_m-o-", "")
                    if (TextUtils.isEmpty(idBuilder)) continue
                    val builder = AdRequestHolder(idBuilder)
                    list.add(AdRequestParams(AdSetup.admobAdapterName, id, builder))
                } else if (id.startsWith("ad_m-n-")) {

                    idBuilder = id.replace("ad_m-n-", "")
                    if (!TextUtils.isEmpty(idBuilder)) {
                        val builder = AdRequestHolder(idBuilder)
                        val layoutId = adChoiceConfig.layoutId
                        if (layoutId != 0) {
                            (builder.bundle as Bundle).putInt("layout_id", layoutId)
                        }
                        (builder.bundle as Bundle).putBoolean("ban_video", false)
                        (builder.bundle as Bundle).putInt("ad_choices_position", 1)

                        list.add(AdRequestParams(AdSetup.nativeAdapterName, id, builder))
                    }
                } else if (id.startsWith("ad_m-nb-")) {

                    idBuilder = id.replace("ad_m-nb-", "")
                    if (!TextUtils.isEmpty(idBuilder)) {
                        val builder = AdRequestHolder(idBuilder)
                        val layoutId = adChoiceConfig.layoutId
                        if (layoutId != 0) {
                            (builder.bundle as Bundle).putInt("layout_id", layoutId)
                        }
                        (builder.bundle as Bundle).putInt("ad_choices_position", 1)

                        list.add(AdRequestParams(AdSetup.bannerAdapterName, id, builder))
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
