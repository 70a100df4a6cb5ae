package app.util2

import app.ads4.AdSetup
import app.ads5.AdRequestParams
import app.background2.AdRequestHolder
import kotlin.coroutines.Continuation
import app.image.io.StringDecoder
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.rewarded.RewardItem
import java.io.File
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import files.PathComponents
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import org.json.JSONArray
import org.json.JSONException
import remote.RemoteConfig
import layout.AdLayoutConfig
import ads.PangleInitializer

class AdInitializer : RewardItem {

    companion object {

        @JvmStatic
        fun addCategoryMatches(
            str: String,
            list: ArrayList<*>?,
            arrayList: ArrayList<in AdRequestParams>
        ) {
            val entry = when {
                str == "" -> StringDecoder.createRequest(AdSetup.interstitialAdapterName, "", list)
                str == "" -> StringDecoder.createRequest(AdSetup.interstitialAdapterName, "", list)
                str == "" -> StringDecoder.createRequest(AdSetup.interstitialAdapterName, "", list)
                str == "" -> StringDecoder.createRequest(AdSetup.bannerAdapterName, "", list)
                str == "" -> StringDecoder.createRequest(AdSetup.bannerAdapterName, "", list)
                str == "" -> StringDecoder.createRequest(AdSetup.bannerAdapterName, "", list)
                str.startsWith("", false) ->
                    StringDecoder.createRequest(AdSetup.interstitialAdapterName, str, list)
                str.startsWith("", false) ->
                    StringDecoder.createRequest(AdSetup.bannerAdapterName, str, list)
                else -> null
            }

            if (entry != null) {
                arrayList.add(entry)
            }
        }

        @JvmStatic
        fun addDomainMatches(str: String, list: ArrayList<*>?, arrayList: ArrayList<in AdRequestParams>) {
            val entry = when {
                str == "" -> StringDecoder.createRequest(AdSetup.rewardedAdapterName, "", list)
                str == "" -> StringDecoder.createRequest(AdSetup.rewardedAdapterName, "", list)
                str == "" -> StringDecoder.createRequest(AdSetup.rewardedAdapterName, "", list)
                str.startsWith("", false) ->
                    StringDecoder.createRequest(AdSetup.rewardedAdapterName, str, list)
                else -> null
            }

            if (entry != null) {
                arrayList.add(entry)
            }
        }

        @JvmStatic
        fun addJsonEntries(
            list: ArrayList<AdRequestParams>,
            str: String?,
            str2: String,
            adLayoutConfig: AdLayoutConfig
        ) {
            try {
                val jSONArray = JSONArray(str)
                for (index in 0 until jSONArray.length()) {
                    val string = jSONArray.getString(index)

                    if (string.startsWith("", false)) {
                        val str3 = string.replace("", "")
                        if (str3.length != 0) {
                            val adRequestHolder = AdRequestHolder(str3)
                            adRequestHolder.bundle.putString("app_id", str2)
                            list.add(AdRequestParams(PangleInitializer.HIERARCHY_CLASS_NAME, string, adRequestHolder))
                        }
                    }
                    else if (string.startsWith("", false)) {
                        val str4 = string.replace("", "")
                        if (str4.length != 0) {
                            val adRequestHolder2 = AdRequestHolder(str4)
                            adRequestHolder2.bundle.putString("app_id", str2)
                            list.add(AdRequestParams(PangleInitializer.VIDEO_CLASS_NAME, string, adRequestHolder2))
                        }
                    }
                    else if (string.startsWith("", false)) {
                        val str5 = string.replace("", "")
                        if (str5.length != 0) {
                            val adRequestHolder3 = AdRequestHolder(str5)
                            adRequestHolder3.bundle.putString("app_id", str2)
                            list.add(AdRequestParams(PangleInitializer.BITMAP_CLASS_NAME, string, adRequestHolder3))
                        }
                    }
                    else if (string.startsWith("", false)) {
                        val str6 = string.replace("", "")
                        if (str6.length != 0) {
                            val adRequestHolder4 = AdRequestHolder(str6)
                            adRequestHolder4.bundle.putString("app_id", str2)
                            list.add(AdRequestParams(PangleInitializer.APP_OPEN_CLASS_NAME, string, adRequestHolder4))
                        }
                    }
                    else if (string.startsWith("", false)) {
                        val str7 = string.replace("", "")
                        if (str7.length != 0) {
                            val adRequestHolder5 = AdRequestHolder(str7)
                            adRequestHolder5.bundle.putString("app_id", str2)
                            if (adLayoutConfig.layoutId != 0) {
                                adRequestHolder5.bundle.putInt("layout_id", adLayoutConfig.layoutId)
                            }
                            list.add(AdRequestParams(PangleInitializer.BANNER_CLASS_NAME, string, adRequestHolder5))
                        }
                    }
                    else if (string.startsWith("", false)) {
                        val str8 = string.replace("", "")
                        if (str8.length != 0) {
                            val adRequestHolder6 = AdRequestHolder(str8)
                            adRequestHolder6.bundle.putString("app_id", str2)
                            if (adLayoutConfig.layoutId != 0) {
                                adRequestHolder6.bundle.putInt("layout_id", adLayoutConfig.layoutId)
                            }
                            list.add(AdRequestParams(PangleInitializer.NATIVE_CLASS_NAME, string, adRequestHolder6))
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun addRegionMatches(
            str: String,
            list: ArrayList<*>?,
            arrayList: ArrayList<in AdRequestParams>
        ) {
            val entry = when {
                str == "" -> StringDecoder.createRequest(AdSetup.nativeAdapterName, "", list)
                str == "" -> StringDecoder.createRequest(AdSetup.nativeAdapterName, "", list)
                str == "" -> StringDecoder.createRequest(AdSetup.nativeAdapterName, "", list)
                str.startsWith("", false) ->
                    StringDecoder.createRequest(AdSetup.nativeAdapterName, str, list)
                else -> null
            }

            if (entry != null) {
                arrayList.add(entry)
            }
        }

        @JvmStatic
        fun addLanguageMatches(
            str: String,
            list: ArrayList<*>?,
            arrayList: ArrayList<in AdRequestParams>
        ) {
            val entry = when {
                str == "" -> StringDecoder.createRequest(AdSetup.admobAdapterName, "", list)
                str == "" -> StringDecoder.createRequest(AdSetup.admobAdapterName, "", list)
                str == "" -> StringDecoder.createRequest(AdSetup.admobAdapterName, "", list)
                str.startsWith("", false) ->
                    StringDecoder.createRequest(AdSetup.admobAdapterName, str, list)
                else -> null
            }

            if (entry != null) {
                arrayList.add(entry)
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Long, name: String) {
            if (value < 0) {
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        @JvmStatic
        fun createCoroutineFor(
            block: Function1<Continuation<Any?>, Any?>,
            completion: Continuation<Any?>
        ): Continuation<Any?> {
            @Suppress("UNCHECKED_CAST")
            return (block as suspend () -> Any?).createCoroutineUnintercepted(completion) as Continuation<Any?>
        }

        @JvmStatic
        fun createCoroutineWith(
            block: Function2<Any?, Continuation<Any?>, Any?>,
            receiver: Any?,
            completion: Continuation<Any?>
        ): Continuation<Any?> {
            @Suppress("UNCHECKED_CAST")
            return (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>
        }

        @JvmStatic
        fun decodeBytes(
            bytes: ByteArray,
            emptyArray: Boolean,
            charset: Charset?
        ): String {
            if (charset != null) {
                return String(bytes, charset)
            }
            if (emptyArray) {
                return String(bytes, Charset.defaultCharset())
            }
            return try {
                String(bytes, charset(""))
            } catch (unused: UnsupportedEncodingException) {
                String(bytes)
            }
        }

        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is NavHostFragment) {
                    return current.navController as NavController
                }
                val primaryNavFragment = current.parentFragmentManager.primaryNavigationFragment
                if (primaryNavFragment is NavHostFragment) {
                    return primaryNavFragment.navController as NavController
                }
                current = current.parentFragment
            }
            fragment.view?.let {
                return Navigation.findNavController(it)
            }

            val dialogFragment = fragment as? DialogFragment
            val findViewById = dialogFragment?.dialog?.window?.decorView
            return if (findViewById != null) {
                Navigation.findNavController(findViewById)
            } else {
                throw IllegalStateException("Fragment $fragment does not have a NavController set")
            }
        }

        @JvmStatic
        fun resolveCountryCode(context: Context): String {
            val simIso = StringDecoder.decode("", "")
            val str = ""
            var country: String? = RemoteConfig.getString(simIso, "")
            if (TextUtils.isEmpty(country)) {
                country = ""
            }
            if (!TextUtils.isEmpty(country)) {
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
            }
            else {
                try {
                    val telephonyManager = context.getSystemService(StringDecoder.decode("", "")) as TelephonyManager?
                    if (telephonyManager != null) {
                        country = telephonyManager.simCountryIso
                        if (TextUtils.isEmpty(country)) country = ""
                    } else {
                        country = ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    country = ""
                }

                if (!TextUtils.isEmpty(country)) {
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                }
                else {
                    try {
                        val configuration = Resources.getSystem().configuration
                        val localeList2 = ConfigurationCompat.getLocales(configuration)
                        country = if (localeList2.size() > 0) localeList2.get(0)!!.country else ""
                        if (TextUtils.isEmpty(country)) country = ""
                    }
                    catch (e2: Exception) {
                        e2.printStackTrace()
                        country = ""
                    }

                    if (!TextUtils.isEmpty(country)) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }
                    else {
                        val locale: Locale? = Locale.getDefault()
                        country = locale?.country
                        if (TextUtils.isEmpty(country)) {
                            country = ""
                        }
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }
                }
            }

            // Uppercase if non-empty; otherwise return the empty default.
            return if (!TextUtils.isEmpty(country)) country!!.uppercase(Locale.getDefault()) else str
        }

        @JvmStatic
        fun digestToHex(input: String): String {
            val hexDigits = "0123456789abcdef"
            return try {
                val messageDigest = MessageDigest.getInstance("")
                messageDigest.update(input.toByteArray(), 0, input.toByteArray().size)
                val digest = messageDigest.digest() ?: return ""
                val sb = StringBuffer(digest.size * 2)
                for (i in digest.indices) {
                    sb.append(hexDigits[(digest[i].toInt() shr 4) and 15])
                    sb.append(hexDigits[digest[i].toInt() and 15])
                }
                sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                ""
            }
        }

        @JvmStatic
        fun resolveBannerHeight(context: Context): Int {
            var inPx = context.resources.getDimension(2131165733).toInt()
            if (context is Activity && context.resources.configuration.orientation == 2) {
                inPx = (if (!TextUtils.isEmpty("")) {
                    if (TextUtils.equals("", "SEARCH")) {
                        context.resources.getDimension(2131165870)
                    } else if (TextUtils.equals("", "PAGENUM")) {
                        context.resources.getDimension(2131165709)
                    } else {
                        context.resources.getDimension(2131165913)
                    }
                } else {
                    context.resources.getDimension(2131165913)
                }).toInt()
            }
            return inPx
        }

        @JvmStatic
        fun interceptedContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
            return continuation.intercepted()
        }

        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean {
            if (uri == null) {
                return false
            }
            val scheme = uri.scheme
            val authority = uri.authority
            return "content" == scheme && "media" == authority
        }

        @JvmStatic
        fun toPathComponents(file: File): PathComponents {
            val path = file.path
            val separatorChar = File.separatorChar
            val pathLen = path.length
            val separatorIndex = path.indexOf(separatorChar, 0)

            val rootLength: Int = when {
                // separatorIndex == 0 — path starts with separator
                separatorIndex == 0 -> {
                    if (pathLen > 1 && path[1] == separatorChar) {
                        val uncDomainEnd = path.indexOf(separatorChar, 2)
                        if (uncDomainEnd >= 0) {
                            val uncShareEnd = path.indexOf(separatorChar, uncDomainEnd + 1)
                            if (uncShareEnd >= 0) uncShareEnd + 1 else pathLen
                        } else {
                            1  // just "/" root
                        }
                    } else {
                        1  // just "/" root
                    }
                }
                // separator preceded by ':'
                separatorIndex > 0 && path[separatorIndex - 1] == ':' -> separatorIndex + 1
                // no separator, path ends with ':'
                separatorIndex == -1 && pathLen > 0 && path[path.lastIndex].equals(':', false) -> pathLen
                else -> 0  // just a relative name
            }

            val rootPath = path.substring(0, rootLength)
            val segmentsPart = path.substring(rootLength)

            val segmentFiles = if (segmentsPart.isEmpty()) emptyList<File>() else {
                segmentsPart.split(separatorChar).map { File(it) }
            }

            return PathComponents(File(rootPath), segmentFiles)
        }

        @JvmStatic
        fun toDurationSafe(i: Int, durationUnit: DurationUnit): Long {
            if (durationUnit.compareTo(DurationUnit.SECONDS) <= 0) {
                val j3 = DurationUnit.NANOSECONDS.toTimeUnit().convert(i.toLong(), durationUnit.toTimeUnit()) shl 1
                return j3
            }
            val j4 = i.toLong()
            val maxInUnit = durationUnit.toTimeUnit().convert(4611686018426999999L, DurationUnit.NANOSECONDS.toTimeUnit())
            if (-maxInUnit <= j4 && j4 <= maxInUnit) {
                val j5 = DurationUnit.NANOSECONDS.toTimeUnit().convert(j4, durationUnit.toTimeUnit()) shl 1
                return j5
            }

            val milliseconds = DurationUnit.MILLISECONDS.toTimeUnit().convert(j4, durationUnit.toTimeUnit())

            val max = 4611686018427387903L
            val coerced = milliseconds.coerceIn(-max, max)

            // Low bit set marks a millisecond-based value
            val milliseconds2 = (coerced shl 1) + 1L
            return milliseconds2
        }
    }

    override fun getAmount(): Int = 1

    override fun getType(): String = ""
}
