/*
 * Turns a JSON array of ad-unit strings into AdRequestParams entries and appends them to the
 * caller's list. An entry is used only if it contains the given prefix with "pub" removed. Its
 * leading tag, "admob-" or "am1-" followed by a type letter or letters and a dash, then picks the
 * AdSetup adapter name and the extras put into the AdRequestHolder bundle. Layout extras come from
 * AdLayoutConfig and the position key from AdPositionConfig. Ids under "am1-" tags also pass
 * through AppUtils.ensureAdPubPrefix before use.
 */
package com.obrobex.admob

import android.os.Bundle
import android.text.TextUtils
import app.ads4.AdSetup
import app.ads5.AdRequestParams
import app.background.AppUtils
import app.background2.AdRequestHolder
import position.AdPositionConfig
import org.json.JSONArray
import org.json.JSONException
import layout.AdLayoutConfig
import java.util.ArrayList

/**
 * AdMob单元解析器
 */
object AdmobUnitParser {
    
    /**
     * 解析AdMob广告单元
     */
    @JvmStatic
    fun parseAdUnits(
        requestParamsList: ArrayList<AdRequestParams>,
        adUnitsJson: String?,
        config: AdLayoutConfig,
        prefix: String,
        config2: AdPositionConfig?
    ) {
        try {
            // Malformed JSON text makes this constructor throw JSONException, which jumps to the
            // catch below before any entry is added.
            val jSONArray = JSONArray(adUnitsJson)
            val length = jSONArray.length()
            // Entries are handled and appended in array order. Nothing removes duplicates, so a
            // repeated string yields repeated requests. A string that matches no tag is skipped
            // without any message.
            for (i in 0..<length) {
                val str = jSONArray.getString(i)
                // For example, with prefix "pub-42" the filter text is "-42", so "admob-i-abc-42"
                // passes and "admob-i-abc-7" does not. If prefix is exactly "pub", the filter text
                // is empty and every entry passes.
                if (str.contains(prefix.replace("pub", ""), false)) {
                    // The first matching branch wins. Each tag ends in a dash, so "admob-n-" does
                    // not match "admob-nb-..." because the next character is 'b' rather than '-',
                    // and the same holds for "am1-n-".
                    when {
                        // 处理native广告
                        str.startsWith("admob-n-", ignoreCase = false) -> {
                            // replace removes every occurrence of the tag, not only the leading
                            // one. For example, "admob-n-admob-n-7" becomes "7". The holder gets
                            // this stripped id, while AdRequestParams receives the full original
                            // string.
                            val unitId = str.replace("admob-n-", "")
                            // An entry that is exactly the tag leaves an empty id, and it is
                            // dropped here without any request.
                            if (!TextUtils.isEmpty(unitId)) {
                                val holder = AdRequestHolder(unitId)
                                // layout_id is written only when the layout id is nonzero, so a
                                // zero layout id leaves the key absent rather than storing 0.
                                if (config.layoutId != 0) {
                                    holder.bundle.putInt("layout_id", config.layoutId)
                                }
                                holder.bundle.putInt("ad_choices_position", 1)
                                // ban_video is set only in the two native branches; the native
                                // banner branches leave it out.
                                holder.bundle.putBoolean("ban_video", false)
                                requestParamsList.add(
                                    AdRequestParams(
                                        AdSetup.nativeAdapterName,
                                        str,
                                        holder
                                    )
                                )
                            }
                        }
                        
                        // 处理native banner广告
                        str.startsWith("admob-nb-", ignoreCase = false) -> {
                            val unitId2 = str.replace("admob-nb-", "")
                            if (!TextUtils.isEmpty(unitId2)) {
                                val holder2 = AdRequestHolder(unitId2)
                                if (config.layoutId != 0) {
                                    holder2.bundle.putInt("layout_id", config.layoutId)
                                }
                                holder2.bundle.putInt("ad_choices_position", 1)
                                requestParamsList.add(
                                    AdRequestParams(
                                        AdSetup.bannerAdapterName,
                                        str,
                                        holder2
                                    )
                                )
                            }
                        }
                        
                        // 处理banner广告
                        str.startsWith("admob-b-", ignoreCase = false) -> {
                            // Entries under the "b" tag are mapped to
                            // AdSetup.interstitialAdapterName, and their holder carries no bundle
                            // extras.
                            val unitId3 = str.replace("admob-b-", "")
                            if (!TextUtils.isEmpty(unitId3)) {
                                val holder3 = AdRequestHolder(unitId3)
                                requestParamsList.add(
                                    AdRequestParams(
                                        AdSetup.interstitialAdapterName,
                                        str,
                                        holder3
                                    )
                                )
                            }
                        }
                        
                        // 处理interstitial广告
                        str.startsWith("admob-i-", ignoreCase = false) -> {
                            val unitId4 = str.replace("admob-i-", "")
                            if (!TextUtils.isEmpty(unitId4)) {
                                val holder4 = AdRequestHolder(unitId4)
                                // config2 is read only in the two "i" branches. When it is null
                                // the request is still added, just without ad_position_key.
                                if (config2 != null) {
                                    holder4.bundle.putString("ad_position_key", config2.positionKey)
                                }
                                requestParamsList.add(
                                    AdRequestParams(
                                        AdSetup.rewardedAdapterName,
                                        str,
                                        holder4
                                    )
                                )
                            }
                        }
                        
                        // 处理video广告
                        str.startsWith("admob-v-", ignoreCase = false) -> {
                            // Entries under the "v" and "o" tags get holders with no extras and
                            // differ only in the adapter name chosen.
                            val unitId5 = str.replace("admob-v-", "")
                            if (!TextUtils.isEmpty(unitId5)) {
                                val holder5 = AdRequestHolder(unitId5)
                                requestParamsList.add(
                                    AdRequestParams(
                                        AdSetup.videoAdapterName,
                                        str,
                                        holder5
                                    )
                                )
                            }
                        }
                        
                        // 处理app_open广告
                        str.startsWith("admob-o-", ignoreCase = false) -> {
                            val unitId6 = str.replace("admob-o-", "")
                            if (!TextUtils.isEmpty(unitId6)) {
                                val holder6 = AdRequestHolder(unitId6)
                                requestParamsList.add(
                                    AdRequestParams(
                                        AdSetup.admobAdapterName,
                                        str,
                                        holder6
                                    )
                                )
                            }
                        }
                        
                        // 处理native广告
                        str.startsWith("am1-n-", ignoreCase = false) -> {
                            var unitId7 = str.replace("am1-n-", "")
                            // The prefix helper runs before the emptiness check, so that check
                            // sees its result rather than the raw remainder after the tag.
                            unitId7 = AppUtils.ensureAdPubPrefix(unitId7)
                            if (!TextUtils.isEmpty(unitId7)) {
                                val holder7 = AdRequestHolder(unitId7)
                                if (config.layoutId != 0) {
                                    holder7.bundle.putInt("layout_id", config.layoutId)
                                }
                                holder7.bundle.putInt("ad_choices_position", 1)
                                holder7.bundle.putBoolean("ban_video", false)
                                requestParamsList.add(
                                    AdRequestParams(
                                        AdSetup.nativeAdapterName,
                                        str,
                                        holder7
                                    )
                                )
                            }
                        }
                        
                        // 处理native banner广告
                        str.startsWith("am1-nb-", ignoreCase = false) -> {
                            // This branch mirrors the "admob-nb-" one, including the layout and
                            // ad-choices extras, and adds only the pass through ensureAdPubPrefix.
                            var unitId8 = str.replace("am1-nb-", "")
                            unitId8 = AppUtils.ensureAdPubPrefix(unitId8)
                            if (!TextUtils.isEmpty(unitId8)) {
                                val holder8 = AdRequestHolder(unitId8)
                                if (config.layoutId != 0) {
                                    holder8.bundle.putInt("layout_id", config.layoutId)
                                }
                                holder8.bundle.putInt("ad_choices_position", 1)
                                requestParamsList.add(
                                    AdRequestParams(
                                        AdSetup.bannerAdapterName,
                                        str,
                                        holder8
                                    )
                                )
                            }
                        }
                        
                        // 处理banner广告
                        str.startsWith("am1-b-", ignoreCase = false) -> {
                            var unitId9 = str.replace("am1-b-", "")
                            unitId9 = AppUtils.ensureAdPubPrefix(unitId9)
                            if (!TextUtils.isEmpty(unitId9)) {
                                val holder9 = AdRequestHolder(unitId9)
                                requestParamsList.add(
                                    AdRequestParams(
                                        AdSetup.interstitialAdapterName,
                                        str,
                                        holder9
                                    )
                                )
                            }
                        }
                        
                        // 处理interstitial广告
                        str.startsWith("am1-i-", ignoreCase = false) -> {
                            var unitId10 = str.replace("am1-i-", "")
                            unitId10 = AppUtils.ensureAdPubPrefix(unitId10)
                            if (!TextUtils.isEmpty(unitId10)) {
                                val holder10 = AdRequestHolder(unitId10)
                                if (config2 != null) {
                                    // This branch stores the same position key as the "admob-i-"
                                    // branch, under the same conditions.
                                    holder10.bundle.putString("ad_position_key", config2.positionKey)
                                }
                                requestParamsList.add(
                                    AdRequestParams(
                                        AdSetup.rewardedAdapterName,
                                        str,
                                        holder10
                                    )
                                )
                            }
                        }
                        
                        // 处理video广告
                        str.startsWith("am1-v-", ignoreCase = false) -> {
                            var unitId11 = str.replace("am1-v-", "")
                            unitId11 = AppUtils.ensureAdPubPrefix(unitId11)
                            if (!TextUtils.isEmpty(unitId11)) {
                                val holder11 = AdRequestHolder(unitId11)
                                requestParamsList.add(
                                    AdRequestParams(
                                        AdSetup.videoAdapterName,
                                        str,
                                        holder11
                                    )
                                )
                            }
                        }
                        
                        // 处理open广告
                        str.startsWith("am1-o-", ignoreCase = false) -> {
                            var unitId12 = str.replace("am1-o-", "")
                            // Entries under the "am1-o-" tag go to AdSetup.admobAdapterName, the
                            // same adapter as "admob-o-" entries.
                            unitId12 = AppUtils.ensureAdPubPrefix(unitId12)
                            if (!TextUtils.isEmpty(unitId12)) {
                                val holder12 = AdRequestHolder(unitId12)
                                requestParamsList.add(
                                    AdRequestParams(
                                        AdSetup.admobAdapterName,
                                        str,
                                        holder12
                                    )
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            // A JSONException from a later array element stops the loop. Entries already appended
            // stay in the list, and the caller is not told about the error, so it only sees a
            // shorter list.
            e.printStackTrace()
        }
    }
}
