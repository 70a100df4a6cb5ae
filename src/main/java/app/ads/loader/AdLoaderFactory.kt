package app.ads.loader

import accountadapter.AccountAdapterIds
import accountloader.AccountAdLoader
import accountunit.AccountUnitHolder
import layout.AdLayoutConfig
import app.background2.AdRequestHolder
import adunit.AdUnitHolder
import android.app.Activity
import android.text.TextUtils
import app.ads4.AdSetup
import app.ads5.AdRequestParams
import app.background.AppUtils
import app.export.DebugLog
import app.image.io.StringDecoder
import appad.AppIdHolder
import ads.PangleInitializer
import com.google.android.play.core.assetpacks.c_2
import com.google.android.play.core.assetpacks.g0_2
import com.google.common.collect.l_2
import com.obrobex.admob.AdmobUnitParser
import app.util2.AdInitializer
import ad.config.AdListParser
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import org.json.JSONArray
import org.json.JSONObject
import placeholder.AdPlaceholders
import position.AdPositionConfig
import remote.RemoteConfig
import vk.VkAdLoader
import vk.VkAdapterIds
import java.util.Random

/**
 * Builds the ordered ad request lists for banner, native and interstitial placements.
 */
object AdLoaderFactory {

    @JvmField val configString001: String = StringDecoder.decode("", "")
    @JvmField val configString002: String = StringDecoder.decode("", "")
    @JvmField val configString003: String = StringDecoder.decode("", "")
    @JvmField val configString004: String = StringDecoder.decode("", "")
    @JvmField val configString005: String = StringDecoder.decode("", "")
    @JvmField val configString006: String = StringDecoder.decode("", "")
    @JvmField val configString007: String = StringDecoder.decode("", "")
    @JvmField val configString008: String = StringDecoder.decode("", "")
    @JvmField val configString009: String = StringDecoder.decode("", "")
    @JvmField val configString010: String = StringDecoder.decode("", "")
    @JvmField val configString011: String = StringDecoder.decode("", "")
    @JvmField val configString012: String = StringDecoder.decode("", "")
    @JvmField val configString013: String = StringDecoder.decode("", "")
    @JvmField val configString014: String = StringDecoder.decode("", "")
    @JvmField val configString015: String = StringDecoder.decode("", "")
    @JvmField val configString016: String = StringDecoder.decode("", "")
    @JvmField val configString017: String = StringDecoder.decode("", "")
    @JvmField val configString018: String = StringDecoder.decode("", "")
    @JvmField val configString019: String = StringDecoder.decode("", "")
    @JvmField val configString020: String = StringDecoder.decode("", "")
    @JvmField val configString021: String = StringDecoder.decode("", "")
    @JvmField val configString022: String = StringDecoder.decode("", "")
    @JvmField val configString023: String = StringDecoder.decode("", "")
    @JvmField val configString024: String = StringDecoder.decode("", "")
    @JvmField val configString025: String = StringDecoder.decode("", "")
    @JvmField val configString026: String = StringDecoder.decode("", "")
    @JvmField val configString027: String = StringDecoder.decode("", "")
    @JvmField val configString028: String = StringDecoder.decode("", "")
    @JvmField val configString029: String = StringDecoder.decode("", "")
    @JvmField val configString030: String = StringDecoder.decode("", "")
    @JvmField val configString031: String = StringDecoder.decode("", "")
    @JvmField val configString032: String = StringDecoder.decode("", "")
    @JvmField val configString033: String = StringDecoder.decode("", "")
    @JvmField val configString034: String = StringDecoder.decode("", "")
    @JvmField val configString035: String = StringDecoder.decode("", "")
    @JvmField val configString036: String = StringDecoder.decode("", "")
    @JvmField val configString037: String = StringDecoder.decode("", "")
    @JvmField val configString038: String = StringDecoder.decode("", "")
    @JvmField val configString039: String = StringDecoder.decode("", "")
    @JvmField val configString040: String = StringDecoder.decode("", "")
    @JvmField val configString041: String = StringDecoder.decode("", "")
    @JvmField val configString042: String = StringDecoder.decode("", "")
    @JvmField val configString043: String = StringDecoder.decode("", "")
    @JvmField val configString044: String = StringDecoder.decode("", "")
    @JvmField val configString045: String = StringDecoder.decode("", "")
    @JvmField val configString046: String = StringDecoder.decode("", "")
    @JvmField val configString047: String = StringDecoder.decode("", "")
    @JvmField val configString048: String = StringDecoder.decode("", "")
    @JvmField val configString049: String = StringDecoder.decode("", "")
    @JvmField val configString050: String = StringDecoder.decode("", "")
    @JvmField val configString051: String = StringDecoder.decode("", "")
    @JvmField val configString052: String = StringDecoder.decode("", "")
    @JvmField val configString053: String = StringDecoder.decode("", "")
    @JvmField val configString054: String = StringDecoder.decode("", "")
    @JvmField val configString055: String = StringDecoder.decode("", "")
    @JvmField val configString056: String = StringDecoder.decode("", "")
    @JvmField val configString057: String = StringDecoder.decode("", "")
    @JvmField val configString058: String = StringDecoder.decode("", "")
    @JvmField val configString059: String = StringDecoder.decode("", "")
    @JvmField val configString060: String = StringDecoder.decode("", "")
    @JvmField val configString061: String = StringDecoder.decode("", "")
    @JvmField val configString062: String = StringDecoder.decode("", "")
    @JvmField val configString063: String = StringDecoder.decode("", "")
    @JvmField val configString064: String = StringDecoder.decode("", "")
    @JvmField val configString065: String = StringDecoder.decode("", "")
    @JvmField val configString066: String = StringDecoder.decode("", "")
    @JvmField val configString067: String = StringDecoder.decode("", "")
    @JvmField val configString068: String = StringDecoder.decode("", "")
    @JvmField val configString069: String = StringDecoder.decode("", "")
    @JvmField val configString070: String = StringDecoder.decode("", "")
    @JvmField val configString071: String = StringDecoder.decode("", "")
    @JvmField val configString072: String = StringDecoder.decode("", "")
    @JvmField val configString073: String = StringDecoder.decode("", "")
    @JvmField val configString074: String = StringDecoder.decode("", "")
    @JvmField val configString075: String = StringDecoder.decode("", "")
    @JvmField val configString076: String = StringDecoder.decode("", "")
    @JvmField val configString077: String = StringDecoder.decode("", "")
    @JvmField val configString078: String = StringDecoder.decode("", "")
    @JvmField val configString079: String = StringDecoder.decode("", "")
    @JvmField val configString080: String = StringDecoder.decode("", "")
    @JvmField val configString081: String = StringDecoder.decode("", "")
    @JvmField val configString082: String = StringDecoder.decode("", "")
    @JvmField val configString083: String = StringDecoder.decode("", "")
    @JvmField val configString084: String = StringDecoder.decode("", "")
    @JvmField val configString085: String = StringDecoder.decode("", "")
    @JvmField val configString086: String = StringDecoder.decode("", "")
    @JvmField val configString087: String = StringDecoder.decode("", "")
    @JvmField val configString088: String = StringDecoder.decode("", "")
    @JvmField val configString089: String = StringDecoder.decode("", "")
    @JvmField val configString090: String = StringDecoder.decode("", "")
    @JvmField val configString091: String = StringDecoder.decode("", "")
    @JvmField val configString092: String = StringDecoder.decode("", "")
    @JvmField val configString093: String = StringDecoder.decode("", "")
    @JvmField val configString094: String = StringDecoder.decode("", "")
    @JvmField val configString095: String = StringDecoder.decode("", "")
    @JvmField val configString096: String = StringDecoder.decode("", "")
    @JvmField val configString097: String = StringDecoder.decode("", "")
    @JvmField val configString098: String = StringDecoder.decode("", "")
    @JvmField val configString099: String = StringDecoder.decode("", "")
    @JvmField val configString100: String = StringDecoder.decode("", "")
    @JvmField val configString101: String = StringDecoder.decode("", "")
    @JvmField val configString102: String = StringDecoder.decode("", "")
    @JvmField val configString103: String = StringDecoder.decode("", "")
    @JvmField val configString104: String = StringDecoder.decode("", "")
    @JvmField val configString105: String = StringDecoder.decode("", "")
    @JvmField val configString106: String = StringDecoder.decode("", "")
    @JvmField val configString107: String = StringDecoder.decode("", "")
    @JvmField val configString108: String = StringDecoder.decode("", "")
    @JvmField val configString109: String = StringDecoder.decode("", "")
    @JvmField val configString110: String = StringDecoder.decode("", "")
    @JvmField val configString111: String = StringDecoder.decode("", "")
    @JvmField val configString112: String = StringDecoder.decode("", "")
    @JvmField val configString113: String = StringDecoder.decode("", "")
    @JvmField val configString114: String = StringDecoder.decode("", "")
    @JvmField val configString115: String = StringDecoder.decode("", "")
    @JvmField val configString116: String = StringDecoder.decode("", "")
    @JvmField val configString117: String = StringDecoder.decode("", "")
    @JvmField val configString118: String = StringDecoder.decode("", "")
    @JvmField val configString119: String = StringDecoder.decode("", "")
    @JvmField val configString120: String = StringDecoder.decode("", "")
    @JvmField val configString121: String = StringDecoder.decode("", "")
    @JvmField val configString122: String = StringDecoder.decode("", "")
    @JvmField val configString123: String = StringDecoder.decode("", "")
    @JvmField val configString124: String = StringDecoder.decode("", "")
    @JvmField val configString125: String = StringDecoder.decode("", "")
    @JvmField val configString126: String = StringDecoder.decode("", "")
    @JvmField val configString127: String = StringDecoder.decode("", "")
    @JvmField val configString128: String = StringDecoder.decode("", "")
    @JvmField val configString129: String = StringDecoder.decode("", "")
    @JvmField val configString130: String = StringDecoder.decode("", "")
    @JvmField val configString131: String = StringDecoder.decode("", "")
    @JvmField val configString132: String = StringDecoder.decode("", "")
    @JvmField val configString133: String = StringDecoder.decode("", "")
    @JvmField val configString134: String = StringDecoder.decode("", "")
    @JvmField val configString135: String = StringDecoder.decode("", "")
    @JvmField val configString136: String = StringDecoder.decode("", "")
    @JvmField val configString137: String = StringDecoder.decode("", "")
    @JvmField val configString138: String = StringDecoder.decode("", "")
    @JvmField val configString139: String = StringDecoder.decode("", "")
    @JvmField val configString140: String = StringDecoder.decode("", "")
    @JvmField val configString141: String = StringDecoder.decode("", "")
    @JvmField val configString142: String = StringDecoder.decode("", "")
    @JvmField val configString143: String = StringDecoder.decode("", "")
    @JvmField val configString144: String = StringDecoder.decode("", "")
    @JvmField val configString145: String = StringDecoder.decode("", "")
    @JvmField val configString146: String = StringDecoder.decode("", "")
    @JvmField val configString147: String = StringDecoder.decode("", "")
    @JvmField val configString148: String = StringDecoder.decode("", "")
    @JvmField val configString149: String = StringDecoder.decode("", "")
    @JvmField val configString150: String = StringDecoder.decode("", "")
    @JvmField val configString151: String = StringDecoder.decode("", "")
    @JvmField val configString152: String = StringDecoder.decode("", "")
    @JvmField val configString153: String = StringDecoder.decode("", "")
    @JvmField val configString154: String = StringDecoder.decode("", "")
    @JvmField val configString155: String = StringDecoder.decode("", "")
    @JvmField val configString156: String = StringDecoder.decode("", "")
    @JvmField val configString157: String = StringDecoder.decode("", "")
    @JvmField val configString158: String = StringDecoder.decode("", "")
    @JvmField val configString159: String = StringDecoder.decode("", "")
    @JvmField val configString160: String = StringDecoder.decode("", "")
    @JvmField val configString161: String = StringDecoder.decode("", "")
    @JvmField val configString162: String = StringDecoder.decode("", "")
    @JvmField val configString163: String = StringDecoder.decode("", "")
    @JvmField val configString164: String = StringDecoder.decode("", "")
    @JvmField val configString165: String = StringDecoder.decode("", "")
    @JvmField val configString166: String = StringDecoder.decode("", "")
    @JvmField val configString167: String = StringDecoder.decode("", "")
    @JvmField val configString168: String = StringDecoder.decode("", "")
    @JvmField val configString169: String = StringDecoder.decode("", "")
    @JvmField val configString170: String = StringDecoder.decode("", "")
    @JvmField val configString171: String = StringDecoder.decode("", "")
    @JvmField val configString172: String = StringDecoder.decode("", "")
    @JvmField val configString173: String = StringDecoder.decode("", "")
    @JvmField val configString174: String = StringDecoder.decode("", "")
    @JvmField val configString175: String = StringDecoder.decode("", "")
    @JvmField val configString176: String = StringDecoder.decode("", "")
    @JvmField val configString177: String = StringDecoder.decode("", "")
    @JvmField val configString178: String = StringDecoder.decode("", "")
    @JvmField val configString179: String = StringDecoder.decode("", "")
    @JvmField val configString180: String = StringDecoder.decode("", "")
    @JvmField val configString181: String = StringDecoder.decode("", "")
    @JvmField val configString182: String = StringDecoder.decode("", "")
    @JvmField val configString183: String = StringDecoder.decode("", "")
    @JvmField val configString184: String = StringDecoder.decode("", "")
    @JvmField val configString185: String = StringDecoder.decode("", "")
    @JvmField val configString186: String = StringDecoder.decode("", "")
    @JvmField val configString187: String = StringDecoder.decode("", "")
    @JvmField val configString188: String = StringDecoder.decode("", "")
    @JvmField val configString189: String = StringDecoder.decode("", "")
    @JvmField val configString190: String = StringDecoder.decode("", "")
    @JvmField val configString191: String = StringDecoder.decode("", "")
    @JvmField val configString192: String = StringDecoder.decode("", "")
    @JvmField val configString193: String = StringDecoder.decode("", "")
    @JvmField val configString194: String = StringDecoder.decode("", "")
    @JvmField val configString195: String = StringDecoder.decode("", "")
    @JvmField val configString196: String = StringDecoder.decode("", "")
    @JvmField val configString197: String = StringDecoder.decode("", "")
    @JvmField val configString198: String = StringDecoder.decode("", "")
    @JvmField val configString199: String = StringDecoder.decode("", "")
    @JvmField val configString200: String = StringDecoder.decode("", "")
    @JvmField val configString201: String = StringDecoder.decode("", "")
    @JvmField val configString202: String = StringDecoder.decode("", "")
    @JvmField val configString203: String = StringDecoder.decode("", "")
    @JvmField val configString204: String = StringDecoder.decode("", "")
    @JvmField val configString205: String = StringDecoder.decode("", "")
    @JvmField val configString206: String = StringDecoder.decode("", "")
    @JvmField val configString207: String = StringDecoder.decode("", "")
    @JvmField val configString208: String = StringDecoder.decode("", "")
    @JvmField val configString209: String = StringDecoder.decode("", "")
    @JvmField val configString210: String = StringDecoder.decode("", "")
    @JvmField val configString211: String = StringDecoder.decode("", "")
    @JvmField val configString212: String = StringDecoder.decode("", "")
    @JvmField val configString213: String = StringDecoder.decode("", "")
    @JvmField val configString214: String = StringDecoder.decode("", "")
    @JvmField val configString215: String = StringDecoder.decode("", "")
    @JvmField val configString216: String = StringDecoder.decode("", "")
    @JvmField val configString217: String = StringDecoder.decode("", "")
    @JvmField val configString218: String = StringDecoder.decode("", "")
    @JvmField val configString219: String = StringDecoder.decode("", "")
    @JvmField val configString220: String = StringDecoder.decode("", "")
    @JvmField val configString221: String = StringDecoder.decode("", "")
    @JvmField val configString222: String = StringDecoder.decode("", "")
    @JvmField val configString223: String = StringDecoder.decode("", "")
    @JvmField val configString224: String = StringDecoder.decode("", "")
    @JvmField val configString225: String = StringDecoder.decode("", "")
    @JvmField val configString226: String = StringDecoder.decode("", "")
    @JvmField val configString227: String = StringDecoder.decode("", "")
    @JvmField val configString228: String = StringDecoder.decode("", "")
    @JvmField val configString229: String = StringDecoder.decode("", "")
    @JvmField val configString230: String = StringDecoder.decode("", "")
    @JvmField val configString231: String = StringDecoder.decode("", "")
    @JvmField val configString232: String = StringDecoder.decode("", "")
    @JvmField val configString233: String = StringDecoder.decode("", "")
    @JvmField val configString234: String = StringDecoder.decode("", "")
    @JvmField val configString235: String = StringDecoder.decode("", "")
    @JvmField val configString236: String = StringDecoder.decode("", "")
    @JvmField val configString237: String = StringDecoder.decode("", "")
    @JvmField val configString238: String = StringDecoder.decode("", "")
    @JvmField val configString239: String = StringDecoder.decode("", "")
    @JvmField val configString240: String = StringDecoder.decode("", "")
    @JvmField val configString241: String = StringDecoder.decode("", "")
    @JvmField val configString242: String = StringDecoder.decode("", "")
    @JvmField val configString243: String = StringDecoder.decode("", "")
    @JvmField val configString244: String = StringDecoder.decode("", "")
    @JvmField val configString245: String = StringDecoder.decode("", "")
    @JvmField val configString246: String = StringDecoder.decode("", "")
    @JvmField val configString247: String = StringDecoder.decode("", "")
    @JvmField val configString248: String = StringDecoder.decode("", "")
    @JvmField val configString249: String = StringDecoder.decode("", "")
    @JvmField val configString250: String = StringDecoder.decode("", "")
    @JvmField val configString251: String = StringDecoder.decode("", "")
    @JvmField val configString252: String = StringDecoder.decode("", "")
    @JvmField val configString253: String = StringDecoder.decode("", "")
    @JvmField val configString254: String = StringDecoder.decode("", "")
    @JvmField val configString255: String = StringDecoder.decode("", "")
    @JvmField val configString256: String = StringDecoder.decode("", "")
    @JvmField val configString257: String = StringDecoder.decode("", "")
    @JvmField val configString258: String = StringDecoder.decode("", "")
    @JvmField val configString259: String = StringDecoder.decode("", "")
    @JvmField val configString260: String = StringDecoder.decode("", "")
    @JvmField val configString261: String = StringDecoder.decode("", "")
    @JvmField val configString262: String = StringDecoder.decode("", "")
    @JvmField val configString263: String = StringDecoder.decode("", "")
    @JvmField val configString264: String = StringDecoder.decode("", "")
    @JvmField val configString265: String = StringDecoder.decode("", "")
    @JvmField val configString266: String = StringDecoder.decode("", "")
    @JvmField val configString267: String = StringDecoder.decode("", "")
    @JvmField val configString268: String = StringDecoder.decode("", "")
    @JvmField val configString269: String = StringDecoder.decode("", "")
    @JvmField val configString270: String = StringDecoder.decode("", "")
    @JvmField val configString271: String = StringDecoder.decode("", "")
    @JvmField val configString272: String = StringDecoder.decode("", "")
    @JvmField val configString273: String = StringDecoder.decode("", "")
    @JvmField val configString274: String = StringDecoder.decode("", "")
    @JvmField val configString275: String = StringDecoder.decode("", "")
    @JvmField val configString276: String = StringDecoder.decode("", "")
    @JvmField val configString277: String = StringDecoder.decode("", "")
    @JvmField val configString278: String = StringDecoder.decode("", "")
    @JvmField val configString279: String = StringDecoder.decode("", "")
    @JvmField val configString280: String = StringDecoder.decode("", "")
    @JvmField val configString281: String = StringDecoder.decode("", "")
    @JvmField val configString282: String = StringDecoder.decode("", "")
    @JvmField val configString283: String = StringDecoder.decode("", "")
    @JvmField val configString284: String = StringDecoder.decode("", "")
    @JvmField val configString285: String = StringDecoder.decode("", "")
    @JvmField val configString286: String = StringDecoder.decode("", "")
    @JvmField val configString287: String = StringDecoder.decode("", "")

    /**
     * Creates the banner ad request list for the region of the given activity.
     */
    @JvmStatic
    fun createBannerAds(activity: Activity, placement: String?): ArrayList<AdRequestParams> {
        val regionCode = AdInitializer.resolveCountryCode(activity)
        val appId = configString125
        val accountId = configString086
        return when (regionCode) {
            StringDecoder.decode("", "") -> buildBannerAds(
                activity, placement, AdPositionConfig(configString010), g0_2(),
                AdUnitHolder(configString211, 1), AdUnitHolder(configString212, 1),
                AdUnitHolder(configString213, 1), AdUnitHolder(configString057, 1), null,
                AccountUnitHolder(accountId, configString096), AppIdHolder(appId, configString135)
            )
            StringDecoder.decode("", "") -> buildBannerAds(
                activity, placement, AdPositionConfig(configString011), g0_2(),
                AdUnitHolder(configString214, 1), AdUnitHolder(configString215, 1),
                AdUnitHolder(configString216, 1), AdUnitHolder(configString058, 1), null,
                AccountUnitHolder(accountId, configString097), AppIdHolder(appId, configString136)
            )
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") -> buildBannerAds(
                activity, placement, AdPositionConfig(configString012), g0_2(),
                AdUnitHolder(configString217, 1), AdUnitHolder(configString218, 1),
                AdUnitHolder(configString219, 1), AdUnitHolder(configString059, 1), null,
                AccountUnitHolder(accountId, configString098), AppIdHolder(appId, configString137)
            )
            StringDecoder.decode("", "") -> buildBannerAds(
                activity, placement, AdPositionConfig(configString013), g0_2(),
                null, null,
                AdUnitHolder(configString220, 1), AdUnitHolder(configString060, 1), null,
                AccountUnitHolder(accountId, configString099), AppIdHolder(appId, configString138)
            )
            StringDecoder.decode("", "") -> buildBannerAds(
                activity, placement, AdPositionConfig(configString014), g0_2(),
                AdUnitHolder(configString221, 1), AdUnitHolder(configString222, 1),
                AdUnitHolder(configString223, 1), AdUnitHolder(configString061, 1), null,
                AccountUnitHolder(accountId, configString100), AppIdHolder(appId, configString139)
            )
            else -> buildBannerAds(
                activity, placement, AdPositionConfig(configString009), g0_2(),
                AdUnitHolder(configString208, 1), AdUnitHolder(configString209, 1),
                AdUnitHolder(configString210, 1), AdUnitHolder(configString056, 1),
                AdUnitHolder(configString043, 1),
                AccountUnitHolder(accountId, configString095), AppIdHolder(appId, configString134)
            )
        }
    }

    /**
     * Creates the interstitial ad request list (the exit ad's) from the default set of interstitial
     * units, the one InterstitialAdManager uses where no region has its own.
     */
    @JvmStatic
    fun createInterstitialAds(activity: Activity, placement: String?): ArrayList<AdRequestParams> {
        return buildInterstitialAds(
            activity, placement, AdPositionConfig(configString027),
            AdUnitHolder(configString256, 1), AdUnitHolder(configString257, 1),
            AdUnitHolder(configString258, 1), AdUnitHolder(configString074, 1),
            AdUnitHolder(configString046, 1),
            AccountUnitHolder(configString086, configString113), AppIdHolder(configString125, configString152)
        )
    }

    /**
     * Creates the medium native ad request list; [useSecondSet] picks the second set of unit ids.
     */
    @JvmStatic
    fun createMediumNativeAds(activity: Activity, placement: String?, useSecondSet: Boolean): ArrayList<AdRequestParams> {
        val appId = configString125
        val accountId = configString086
        if (useSecondSet) {
            return buildNativeAdList(
                activity,
                R.layout.native_medium_template,
                placement,
                AdPositionConfig(configString008),
                AdUnitHolder(configString205, 1),
                AdUnitHolder(configString206, 1),
                AdUnitHolder(configString202, 1),
                AdUnitHolder(configString203, 1),
                AdUnitHolder(configString204, 1),
                AdUnitHolder(configString207, 1),
                AdUnitHolder(configString055, 1),
                null,
                AdUnitHolder(configString042, 1),
                null,
                AccountUnitHolder(accountId, configString094),
                null,
                AppIdHolder(appId, configString133),
                null
            )
        }
        return buildNativeAdList(
            activity,
            R.layout.native_medium_template,
            placement,
            AdPositionConfig(configString007),
            AdUnitHolder(configString199, 1),
            AdUnitHolder(configString200, 1),
            AdUnitHolder(configString196, 1),
            AdUnitHolder(configString197, 1),
            AdUnitHolder(configString198, 1),
            AdUnitHolder(configString201, 1),
            AdUnitHolder(configString054, 1),
            null,
            AdUnitHolder(configString041, 1),
            null,
            AccountUnitHolder(accountId, configString093),
            null,
            AppIdHolder(appId, configString132),
            null
        )
    }

    /**
     * Builds the ordered interstitial ad request list for the given units.
     */
    @JvmStatic
    fun buildInterstitialAds(
        activity: Activity,
        placement: String?,
        placementHolder: AdPositionConfig,
        firstUnit: AdUnitHolder?,
        secondUnit: AdUnitHolder?,
        lastUnit: AdUnitHolder?,
        admobUnit: AdUnitHolder,
        vkUnit: AdUnitHolder?,
        accountIds: AccountUnitHolder,
        appIds: AppIdHolder,
    ): ArrayList<AdRequestParams> {
        val requestConfig = AdLayoutConfig()
        val adItems = ArrayList<AdRequestParams>()
        c_2.c(adItems, firstUnit, StringDecoder.decode("", ""), placementHolder)
        c_2.c(adItems, secondUnit, StringDecoder.decode("", ""), placementHolder)
        val adapterName = StringDecoder.decode("", "")
        if (!TextUtils.isEmpty(admobUnit.unitId as String?)) {
            val adParams = AdRequestHolder(admobUnit.unitId as String)
            adParams.bundle.putString("ad_position_key", placementHolder.positionKey)
            adItems.add(AdRequestParams(AdSetup.interstitialAdapterName, adapterName, adParams))
        }
        val accountUnitId = accountIds.unitId as String?
        if (!accountUnitId.isNullOrEmpty()) {
            val account = accountIds.accountId as String?
            if (!account.isNullOrEmpty()) {
                val adParams = AdRequestHolder(accountUnitId)
                adParams.bundle.putString("account_id", account)
                adItems.add(AdRequestParams(AccountAdapterIds.interstitialAdapter, "r", adParams))
            }
        }
        val appUnitId = appIds.unitId as String?
        if (!appUnitId.isNullOrEmpty()) {
            val adParams = AdRequestHolder(appIds.unitId as String)
            adParams.bundle.putString("app_id", appIds.appId)
            adItems.add(AdRequestParams(PangleInitializer.HIERARCHY_CLASS_NAME, "r", adParams))
        }
        c_2.c(adItems, lastUnit, StringDecoder.decode("", ""), placementHolder)
        if (vkUnit != null && !TextUtils.isEmpty(vkUnit.unitId as String?)) {
            val adParams = AdRequestHolder(vkUnit.unitId as String)
            adItems.add(AdRequestParams(VkAdapterIds.vkInterstitialAdapter, "r", adParams))
        }

        val adListKey = placementHolder.positionKey

        val configJson = RemoteConfig.loadConfig(activity)
        var adTypes: String? = null

        if (configJson != "") {
            try {
                val json = JSONObject(configJson)

                var key = "AD_INTERSTITIAL" // default
                if (adListKey != null && adListKey != "" && json.has(adListKey)) {
                    key = adListKey
                }

                if (json.has(key)) {
                    val arr = json.getString(key)
                    val adsValues = JSONArray(arr)
                    val ads = JSONArray()
                    for (j in 0..<adsValues.length()) {
                        try {
                            val ad = adsValues.getString(j)
                            // "name:percent" entries are kept with the given percent chance
                            if (ad.contains(":")) {
                                val adAr = TextUtils.split(ad, ":")
                                val percent = adAr[1].trim { it <= ' ' }.toInt()
                                if (Random().nextInt(100) + 1 <= percent) {
                                    ads.put(adAr[0].trim { it <= ' ' })
                                }
                            } else {
                                if (DebugLog.isAdAllowed(activity, key, ad)) {
                                    ads.put(ad)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    adTypes = ads.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (TextUtils.isEmpty(adTypes)) {
            val defaultAds = JSONArray()
            try {
                if (activity.resources.configuration.locale.language == "ru") {
                    defaultAds.put("vk")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            defaultAds.put("a-i-h")
            defaultAds.put("f-i-h")
            defaultAds.put("a-i-m")
            defaultAds.put("a-i-r")
            defaultAds.put("f-i-r")
            adTypes = defaultAds.toString()
        }

        VkAdLoader.addVkAds(adItems, adTypes, null)
        AdmobUnitParser.parseAdUnits(adItems, adTypes, requestConfig, StringDecoder.decode("", ""), placementHolder)
        AdListParser.parseAdList(activity, adItems, adTypes, requestConfig, placementHolder)
        val accountId = configString086
        AccountAdLoader.addAccountAds(adItems, adTypes, accountId, null)
        val appId = configString125
        AdInitializer.addJsonEntries(adItems, adTypes, appId, requestConfig)
        if (TextUtils.isEmpty(placement)) {
            if (l_2.e(activity)) {
                adItems.clear()
            }
            util.AppUtils.expandPageTokens(adTypes, adItems as ArrayList<AdRequestParams?>)
            return adItems
        }
        util.AppUtils.expandPageTokens(AppUtils.filterAdPrefixes(placement, adTypes), adItems as ArrayList<AdRequestParams?>)
        return adItems
    }

    /**
     * Creates the native ad request list for the region of the given activity.
     */
    @JvmStatic
    fun createNativeAds(activity: Activity, placement: String?): ArrayList<AdRequestParams> {
        val regionCode = AdInitializer.resolveCountryCode(activity)
        val appId = configString125
        val accountId = configString086
        return when (regionCode) {
            StringDecoder.decode("", "") -> buildNativeAdList(
                activity, R.layout.native_admob_custom, placement, AdPositionConfig(configString002),
                AdUnitHolder(configString183, 1), AdUnitHolder(configString184, 1),
                AdUnitHolder(configString167, 1), AdUnitHolder(configString168, 1),
                AdUnitHolder(configString169, 1), AdUnitHolder(configString185, 1),
                null, AdUnitHolder(configString049, 1), null, null, null,
                AccountUnitHolder(accountId, configString088), null, AppIdHolder(appId, configString127)
            )
            StringDecoder.decode("", "") -> buildNativeAdList(
                activity, R.layout.native_admob_custom, placement, AdPositionConfig(configString003),
                AdUnitHolder(configString186, 1), AdUnitHolder(configString187, 1),
                AdUnitHolder(configString170, 1), AdUnitHolder(configString171, 1),
                AdUnitHolder(configString172, 1), AdUnitHolder(configString188, 1),
                null, AdUnitHolder(configString050, 1), null, null, null,
                AccountUnitHolder(accountId, configString089), null, AppIdHolder(appId, configString128)
            )
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") -> buildNativeAdList(
                activity, R.layout.native_admob_custom, placement, AdPositionConfig(configString004),
                AdUnitHolder(configString189, 1), AdUnitHolder(configString190, 1),
                AdUnitHolder(configString173, 1), AdUnitHolder(configString174, 1),
                AdUnitHolder(configString175, 1), AdUnitHolder(configString191, 1),
                null, AdUnitHolder(configString051, 1), null, null, null,
                AccountUnitHolder(accountId, configString090), null, AppIdHolder(appId, configString129)
            )
            StringDecoder.decode("", "") -> buildNativeAdList(
                activity, R.layout.native_admob_custom, placement, AdPositionConfig(configString005),
                null, null,
                null, null,
                AdUnitHolder(configString176, 1), AdUnitHolder(configString192, 1),
                null, AdUnitHolder(configString052, 1), null, null, null,
                AccountUnitHolder(accountId, configString091), null, AppIdHolder(appId, configString130)
            )
            StringDecoder.decode("", "") -> buildNativeAdList(
                activity, R.layout.native_admob_custom, placement, AdPositionConfig(configString006),
                AdUnitHolder(configString193, 1), AdUnitHolder(configString194, 1),
                AdUnitHolder(configString177, 1), AdUnitHolder(configString178, 1),
                AdUnitHolder(configString179, 1), AdUnitHolder(configString195, 1),
                null, AdUnitHolder(configString053, 1), null, null, null,
                AccountUnitHolder(accountId, configString092), null, AppIdHolder(appId, configString131)
            )
            else -> buildNativeAdList(
                activity, R.layout.native_admob_custom, placement, AdPositionConfig(configString001),
                AdUnitHolder(configString180, 1), AdUnitHolder(configString181, 1),
                AdUnitHolder(configString164, 1), AdUnitHolder(configString165, 1),
                AdUnitHolder(configString166, 1), AdUnitHolder(configString182, 1),
                null, AdUnitHolder(configString048, 1),
                AdUnitHolder(configString040, 1), AdUnitHolder(configString039, 1), null,
                AccountUnitHolder(accountId, configString087), null, AppIdHolder(appId, configString126)
            )
        }
    }

    /**
     * Builds the ordered native ad request list for the given layout and units.
     */
    @JvmStatic
    fun buildNativeAdList(
        activity: Activity,
        layoutId: Int,
        placement: String?,
        placementHolder: AdPositionConfig,
        firstUnit: AdUnitHolder?,
        secondUnit: AdUnitHolder?,
        firstNativeUnit: AdUnitHolder?,
        secondNativeUnit: AdUnitHolder?,
        lastNativeUnit: AdUnitHolder?,
        lastUnit: AdUnitHolder?,
        admobNativeUnit: AdUnitHolder?,
        admobBannerUnit: AdUnitHolder?,
        vkNativeUnit: AdUnitHolder?,
        vkMediumUnit: AdUnitHolder?,
        accountNativeIds: AccountUnitHolder?,
        accountIds: AccountUnitHolder?,
        appNativeIds: AppIdHolder?,
        appIds: AppIdHolder?,
    ): ArrayList<AdRequestParams> {
        val requestConfig = AdLayoutConfig()
        requestConfig.layoutId = layoutId
        val adItems = ArrayList<AdRequestParams>()

        c_2.e(adItems, firstUnit, StringDecoder.decode("", ""), requestConfig)
        c_2.b(adItems, firstNativeUnit, StringDecoder.decode("", ""))

        c_2.e(adItems, secondUnit, StringDecoder.decode("", ""), requestConfig)
        c_2.b(adItems, secondNativeUnit, StringDecoder.decode("", ""))
        val adapterName = StringDecoder.decode("", "")
        if (admobNativeUnit != null) {
            if (!TextUtils.isEmpty(admobNativeUnit.unitId as String?)) {
                val adParams = AdRequestHolder(admobNativeUnit.unitId as String)
                val layoutId2 = requestConfig.layoutId
                if (layoutId2 != 0) {
                    adParams.bundle.putInt("layout_id", layoutId2)
                }

                adParams.bundle.putInt("ad_choices_position", 1)
                adItems.add(AdRequestParams(AdSetup.bannerAdapterName, adapterName, adParams))
            }
        }
        val adapterName3 = StringDecoder.decode("", "")
        if (admobBannerUnit != null) {
            if (!TextUtils.isEmpty(admobBannerUnit.unitId as String?)) {
                val adParams = AdRequestHolder(admobBannerUnit.unitId as String)
                adItems.add(AdRequestParams(AdSetup.interstitialAdapterName, adapterName3, adParams))
            }
        }
        if (accountNativeIds != null) {
            val unitId = accountNativeIds.unitId
            if (!unitId.isNullOrEmpty()) {
                val account = accountNativeIds.accountId
                if (!account.isNullOrEmpty()) {
                    val adParams = AdRequestHolder(unitId)
                    adParams.bundle.putString("account_id", account)
                    val layoutId2 = requestConfig.layoutId
                    if (layoutId2 != 0) {
                        adParams.bundle.putInt("layout_id", layoutId2)
                    }
                    adItems.add(AdRequestParams(AccountAdapterIds.mediumNativeAdapter, "r", adParams))
                }
            }
        }
        if (accountIds != null) {
            val unitId = accountIds.unitId as String?
            if (!unitId.isNullOrEmpty()) {
                val account = accountIds.accountId as String?
                if (!account.isNullOrEmpty()) {
                    val adParams = AdRequestHolder(unitId)
                    adParams.bundle.putString("account_id", account)
                    adItems.add(AdRequestParams(AccountAdapterIds.nativeAdapter, "r", adParams))
                }
            }
        }
        if (appNativeIds != null) {
            val unitId = appNativeIds.unitId as String?
            if (!unitId.isNullOrEmpty()) {
                val adParams = AdRequestHolder(appNativeIds.unitId as String)
                adParams.bundle.putString("app_id", appNativeIds.appId)
                val layoutId2 = requestConfig.layoutId
                if (layoutId2 != 0) {
                    adParams.bundle.putInt("layout_id", layoutId2)
                }
                adItems.add(AdRequestParams(PangleInitializer.NATIVE_CLASS_NAME, "r", adParams))
            }
        }
        if (appIds != null) {
            val unitId = appIds.unitId as String?
            if (!unitId.isNullOrEmpty()) {
                val adParams = AdRequestHolder(appIds.unitId as String)
                adParams.bundle.putString("app_id", appIds.appId)
                adItems.add(AdRequestParams(PangleInitializer.NATIVE_CLASS_NAME, "r", adParams))
            }
        }
        c_2.e(adItems, lastUnit, StringDecoder.decode("", ""), requestConfig)
        c_2.b(adItems, lastNativeUnit, StringDecoder.decode("", ""))
        if (vkNativeUnit != null) {
            if (!TextUtils.isEmpty(vkNativeUnit.unitId as String?)) {
                val adParams = AdRequestHolder(vkNativeUnit.unitId as String)
                val layoutId2 = requestConfig.layoutId
                if (layoutId2 != 0) {
                    adParams.bundle.putInt("layout_id", layoutId2)
                }

                adParams.bundle.putInt("ad_choices_position", 0)
                adItems.add(AdRequestParams(VkAdapterIds.vkNativeAdapter, "r", adParams))
            }
        }
        if (vkMediumUnit != null) {
            if (!TextUtils.isEmpty(vkMediumUnit.unitId as String?)) {
                val adParams = AdRequestHolder(vkMediumUnit.unitId as String)
                adItems.add(AdRequestParams(VkAdapterIds.vkMediumNativeAdapter, "r", adParams))
            }
        }

        val adListKey = placementHolder.positionKey

        val configJson = RemoteConfig.loadConfig(activity)
        var adTypes: String? = null

        if (configJson != "") {
            try {
                val json = JSONObject(configJson)

                var key = "AD_B" // default
                if (adListKey != null && adListKey != "" && json.has(adListKey)) {
                    key = adListKey
                }

                if (json.has(key)) {
                    val arr = json.getString(key)
                    val adsValues = JSONArray(arr)
                    val ads = JSONArray()
                    for (j in 0..<adsValues.length()) {
                        try {
                            val ad = adsValues.getString(j)
                            // "name:percent" entries are kept with the given percent chance
                            if (ad.contains(":")) {
                                val adAr = TextUtils.split(ad, ":")
                                val percent = adAr[1].trim { it <= ' ' }.toInt()
                                if (Random().nextInt(100) + 1 <= percent) {
                                    ads.put(adAr[0].trim { it <= ' ' })
                                }
                            } else {
                                if (DebugLog.isAdAllowed(activity, key, ad)) {
                                    ads.put(ad)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    adTypes = ads.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (TextUtils.isEmpty(adTypes)) {
            val defaultAds = JSONArray()
            defaultAds.put("a-n-h")
            defaultAds.put("f-n-h")
            try {
                val language = activity.resources.configuration.locale.language
                if (language == "ru") {
                    defaultAds.put("vk")
                    defaultAds.put("vk-nbn")
                    defaultAds.put("vk-b")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            defaultAds.put("a-n-m")
            defaultAds.put("a-n-r")
            defaultAds.put("f-n-r")
            defaultAds.put("a-b-h")
            defaultAds.put("a-b-m")
            defaultAds.put("a-b-r")
            defaultAds.put("s")

            adTypes = defaultAds.toString()
        }

        VkAdLoader.addVkAds(adItems, adTypes, requestConfig)
        VkAdLoader.addVkAds(adItems, adTypes, null)

        AdmobUnitParser.parseAdUnits(adItems, adTypes, requestConfig, StringDecoder.decode("", ""), null)
        AdmobUnitParser.parseAdUnits(adItems, adTypes, requestConfig, StringDecoder.decode("", ""), null)
        AdListParser.parseAdList(activity, adItems, adTypes, requestConfig, null)
        AdListParser.parseAdList(activity, adItems, adTypes, requestConfig, null)
        val accountId = configString086
        AccountAdLoader.addAccountAds(adItems, adTypes, accountId, requestConfig)
        AccountAdLoader.addAccountAds(adItems, adTypes, accountId, null)
        val appId = configString125
        AdInitializer.addJsonEntries(adItems, adTypes, appId, requestConfig)
        AdInitializer.addJsonEntries(adItems, adTypes, appId, requestConfig)
        // Placeholder entry appended after all real sources
        val paramsStat = AdRequestHolder("")
        val layoutId3 = requestConfig.layoutId
        if (layoutId3 != 0) {
            paramsStat.bundle.putInt("layout_id", layoutId3)
        }
        adItems.add(AdRequestParams(AdPlaceholders.nativeAdapter, "n", paramsStat))
        if (TextUtils.isEmpty(placement)) {
            if (l_2.e(activity)) {
                adItems.clear()
            }
            util.AppUtils.expandVkTokens(adTypes, adItems as ArrayList<AdRequestParams?>)
            return adItems
        }
        util.AppUtils.expandVkTokens(AppUtils.filterAdPrefixes(placement, adTypes), adItems as ArrayList<AdRequestParams?>)
        return adItems
    }

    /**
     * Builds the ordered banner ad request list for the given units.
     */
    @JvmStatic
    fun buildBannerAds(
        activity: Activity,
        placement: String?,
        placementHolder: AdPositionConfig,
        option: g0_2,
        firstUnit: AdUnitHolder?,
        secondUnit: AdUnitHolder?,
        lastUnit: AdUnitHolder?,
        admobNativeUnit: AdUnitHolder,
        vkBannerUnit: AdUnitHolder?,
        accountIds: AccountUnitHolder,
        appIds: AppIdHolder,
    ): ArrayList<AdRequestParams> {
        val requestConfig = AdLayoutConfig()
        requestConfig.layoutId = R.layout.native_banner
        val adItems = ArrayList<AdRequestParams>()
        c_2.d(adItems, firstUnit, StringDecoder.decode("", ""), requestConfig)
        c_2.d(adItems, secondUnit, StringDecoder.decode("", ""), requestConfig)
        val adapterName = StringDecoder.decode("", "")
        if (!TextUtils.isEmpty(admobNativeUnit.unitId as String?)) {
            val adParams = AdRequestHolder(admobNativeUnit.unitId as String)
            val layoutId = requestConfig.layoutId
            if (layoutId != 0) {
                adParams.bundle.putInt("layout_id", layoutId)
            }

            adParams.bundle.putBoolean("ban_video", false)

            adParams.bundle.putInt("ad_choices_position", 1)
            adItems.add(AdRequestParams(AdSetup.nativeAdapterName, adapterName, adParams))
        }
        val accountUnitId = accountIds.unitId
        if (!accountUnitId.isNullOrEmpty()) {
            val account = accountIds.accountId
            if (!account.isNullOrEmpty()) {
                val adParams = AdRequestHolder(accountUnitId)
                adParams.bundle.putString("account_id", account)
                val layoutId = requestConfig.layoutId
                if (layoutId != 0) {
                    adParams.bundle.putInt("layout_id", layoutId)
                }
                adItems.add(AdRequestParams(AccountAdapterIds.bannerAdapter, "r", adParams))
            }
        }
        val appUnitId = appIds.unitId as String?
        if (!appUnitId.isNullOrEmpty()) {
            val adParams = AdRequestHolder(appIds.unitId as String)
            adParams.bundle.putString("app_id", appIds.appId)
            val layoutId = requestConfig.layoutId
            if (layoutId != 0) {
                adParams.bundle.putInt("layout_id", layoutId)
            }
            adItems.add(AdRequestParams(PangleInitializer.BANNER_CLASS_NAME, "r", adParams))
        }
        c_2.d(adItems, lastUnit, StringDecoder.decode("", ""), requestConfig)
        if (vkBannerUnit != null) {
            if (!TextUtils.isEmpty(vkBannerUnit.unitId as String?)) {
                val adParams = AdRequestHolder(vkBannerUnit.unitId as String)
                val layoutId = requestConfig.layoutId
                if (layoutId != 0) {
                    adParams.bundle.putInt("layout_id", layoutId)
                }

                adParams.bundle.putInt("ad_choices_position", 0)
                adParams.bundle.putBoolean("ban_video", false)

                adItems.add(AdRequestParams(VkAdapterIds.vkBannerAdapter, "r", adParams))
            }
        }

        val adListKey = placementHolder.positionKey

        val configJson = RemoteConfig.loadConfig(activity)
        var adTypes: String? = null

        if (configJson != "") {
            try {
                val json = JSONObject(configJson)

                var key = "AD_R_N" // default
                if (adListKey != null && adListKey != "" && json.has(adListKey)) {
                    key = adListKey
                }

                if (json.has(key)) {
                    val arr = json.getString(key)
                    val adsValues = JSONArray(arr)
                    val ads = JSONArray()
                    for (j in 0..<adsValues.length()) {
                        try {
                            val ad = adsValues.getString(j)
                            // "name:percent" entries are kept with the given percent chance
                            if (ad.contains(":")) {
                                val adAr = TextUtils.split(ad, ":")
                                val percent = adAr[1].trim { it <= ' ' }.toInt()
                                if (Random().nextInt(100) + 1 <= percent) {
                                    ads.put(adAr[0].trim { it <= ' ' })
                                }
                            } else {
                                if (DebugLog.isAdAllowed(activity, key, ad)) {
                                    ads.put(ad)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    adTypes = ads.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (TextUtils.isEmpty(adTypes)) {
            val defaultAds = JSONArray()
            defaultAds.put("a-n-h")
            defaultAds.put("f-n-h")
            try {
                val language = activity.resources.configuration.locale.language
                if (language == "ru") {
                    defaultAds.put("vk")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            defaultAds.put("a-n-m")
            defaultAds.put("a-n-r")
            defaultAds.put("f-n-r")
            defaultAds.put("s")

            adTypes = defaultAds.toString()
        }

        VkAdLoader.addVkAds(adItems, adTypes, requestConfig)
        AdmobUnitParser.parseAdUnits(adItems, adTypes, requestConfig, StringDecoder.decode("", ""), null)
        val accountId = configString086
        AccountAdLoader.addAccountAds(adItems, adTypes, accountId, requestConfig)
        val appId = configString125
        AdInitializer.addJsonEntries(adItems, adTypes, appId, requestConfig)
        // Placeholder entry appended after all real sources
        val paramsStat = AdRequestHolder("")
        val layoutId = requestConfig.layoutId
        if (layoutId != 0) {
            paramsStat.bundle.putInt("layout_id", layoutId)
        }
        adItems.add(AdRequestParams(AdPlaceholders.bannerAdapter, "n", paramsStat))
        if (TextUtils.isEmpty(placement)) {
            if (l_2.e(activity)) {
                adItems.clear()
            }
            util.AppUtils.expandSoundTokens(adTypes, adItems as ArrayList<AdRequestParams?>)
            return adItems
        }
        util.AppUtils.expandSoundTokens(AppUtils.filterAdPrefixes(placement, adTypes), adItems as ArrayList<AdRequestParams?>)
        return adItems
    }
}
