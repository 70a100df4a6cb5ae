/*
 * Gathers unrelated static helpers in the companion object, while the class itself only satisfies
 * several callback interfaces with pass-through or empty bodies. Most helpers read one
 * remote-config key, treat an empty value as a fixed default and let an enabled DebugSettings swap
 * in a locally stored value. The hash helpers work as a set: createTable picks a byte, short or
 * int bucket array, tableGet and tableSet read and write it unsigned, and removeEntry walks chains
 * whose links are packed with mergeBits. Other helpers pair up as codecs: readConstants with
 * writeConstants and getEncodedSize, and inflateBase64 with deflateToBase64. The remaining helpers
 * map digest OIDs, convert dp to pixels, blend colours and batch ad revenue before logging it.
 */
package app.adconfig

import app.dispatch.StringUtils
import app.ads5.AdRequestParams
import media.AdLifecycle
import media.DefaultResponse
import media.ResponseHolder
import media.SessionCallback

import config.ConfigSource

import rules.Ruleset

import org.spongycastle.asn1.DERNull
import org.spongycastle.asn1.ASN1ObjectIdentifier

import app.prefs2.AppSettings
import app.prefs2.AppSettings2
import app.prefs2.SessionStore

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import com.facebook.spectrum.b_2
import unreachable.com.google.android.gms.internal.play_billing.zzhe
import com.google.android.play.core.assetpacks.D_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrobex.admob.TaiChiStore

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainLaunchActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager

import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executor
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.Inflater

import org.spongycastle.crypto.digests.SHA1Digest
import org.spongycastle.crypto.digests.SHA224Digest
import org.spongycastle.crypto.digests.SHA256Digest
import org.spongycastle.crypto.digests.SHA384Digest
import org.spongycastle.crypto.digests.SHA512Digest
import org.spongycastle.crypto.digests.SHAKEDigest

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

import lib.android.wps.fc.util.LittleEndianInput
import lib.android.wps.fc.util.LittleEndianOutput
import lib.android.wps.fc.util.StringUtil

import state.AppState
import remote.RemoteConfig
import debug.DebugSettings
import app.storage.AppContextProvider
import app.export.DebugLog
import app.image.io.StringDecoder
import text.KeyboardUtils
import pinyin.PinyinTable
import app.error.RefValue
import androidx.core.graphics.ColorUtils
import app.base.CoroutineBaseActivity
import app.base.ThemedActivity
import com.google.android.material.resources.MaterialAttributes
import app.files.Resolver
import ads.PangleInitializer
import org.spongycastle.asn1.nist.NISTObjectIdentifiers
import org.spongycastle.asn1.oiw.OIWObjectIdentifiers
import org.spongycastle.asn1.x509.AlgorithmIdentifier
import org.spongycastle.crypto.Digest

/**
 * Holds no state of its own; a single shared instance is created lazily by getInstance and kept in
 * the companion field helper.
 */
class AdConfigHelper : Resolver, SessionCallback, ConfigSource, D_2, Ruleset {

    /**
     * Returns value unchanged and ignores key.
     */
    override fun a(value: Int, key: String): Int {
        return value
    }

    override fun apply(input: Any?): Any? {
        // Casts the input to zzhe before calling zzc, so any other type makes the cast throw, and
        // so does null.
        return (input as zzhe).zzc()
    }

    /**
     * Left empty, so lifecycle notifications have no effect here.
     */
    override fun onLifecycle(lifecycle: AdLifecycle) {}

    /**
     * Left empty; finishing needs no cleanup.
     */
    override fun onFinished() {}

    override fun createResponse(id: Int, type: Int): DefaultResponse {
        // Creates a new ResponseHolder on every call and ignores both id and type.
        return ResponseHolder()
    }

    override fun publishEvent(bundle: Bundle) {
        // Only asks whether the tag is loggable at level 3 (DEBUG) and discards the answer; the
        // bundle is never read.
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    companion object {
        /**
         * Written once by initNativeLoader; isNativeLoaderReady reports whether it is set.
         */
        var loader: DebugLog? = null
        var lastLoadTime: Long = 0
        /**
         * Backing field for getInstance; it stays null until the first call.
         */
        var helper: AdConfigHelper? = null
        var listener: b_2.b_3? = null
        var current: AdConfigHelper? = null

        @JvmStatic
        fun singletonList2(`object`: Any?): List<*> {
            // Wraps one element in an immutable one-element list; a null element is kept as the
            // single entry.
            return Collections.singletonList(`object`)
        }

        @JvmStatic
        fun mergeBits(x: Int, y: Int, mask: Int): Int {
            // Takes the bits of y where mask is 1 and the bits of x elsewhere, e.g. x=0b1100,
            // y=0b0011, mask=0b0101 gives 0b1000 or 0b0001 = 0b1001. removeEntry uses this to swap
            // an entry's link bits while keeping its hash prefix.
            return x and mask.inv() or (y and mask)
        }

        @JvmStatic
        fun getHashCapacity(expectedSize: Int): Int {
            // Small sizes get four times the room and larger ones twice: 10 gives 11*4 = 44, while
            // 100 gives 101*2 = 202.
            return (expectedSize + 1) * if (expectedSize < 32) 4 else 2
        }

        @JvmStatic
        fun initPdf2WordFunction(activity: ThemedActivity, isLanguageRtl: Boolean) {
            // The empty synchronized block only takes and releases the SyncLock class monitor, so
            // it waits for any thread holding it and protects nothing inside.
            synchronized(SyncLock::class.java) {}
            // When debug settings are enabled the method does nothing, so pdf2WordEnabled keeps
            // whatever value was stored before.
            if (!DebugSettings.getInstance(activity).enabled) {
                try {
                    // A negative retryCount counts as unset; it becomes 1 when the pending locale
                    // is left-to-right and 0 otherwise, and is saved at once.
                    if (SessionStore.getInstance().retryCount < 0) {
                        if (LocaleManager.isPendingLocaleLtr()) {
                            val store = SessionStore.getInstance()
                            store.retryCount = 1
                            store.save()
                        } else {
                            val store = SessionStore.getInstance()
                            store.retryCount = 0
                            store.save()
                        }
                    }
                    // An empty remote value turns the feature on only when isLanguageRtl is true;
                    // with a non-empty value the flag is ignored.
                    var value = RemoteConfig.getString("open_pdf2word_function", "")
                    if (TextUtils.isEmpty(value)) {
                        DebugLog.debug()
                        if (isLanguageRtl) {
                            value = "1"
                        }
                    } else {
                        DebugLog.debug()
                    }
                    DebugLog.debug()
                    // Only the exact string "1" enables the feature; "true" or "01" disable it.
                    // Any exception is printed and swallowed, so retryCount may already be saved
                    // while pdf2WordEnabled is left unwritten.
                    val isOpen = TextUtils.equals("1", value)
                    val settings = AppSettings.getInstance()
                    settings.pdf2WordEnabled = isOpen
                    settings.save()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun isOpenFilterBannerAd(activity: Activity): Boolean {
            var isOpen = false
            var value: String?
            if (DebugSettings.getInstance(activity).enabled) {
                // In debug mode the answer comes from AppSettings2.isAutoRun and remote config is
                // not read.
                isOpen = AppSettings2.getInstance(activity).isAutoRun
            } else {
                value = RemoteConfig.getString("open_filter_banner_ad", "")
                // An empty value falls back to "0", so the banner ad stays off unless remote
                // config sends exactly "1".
                if (TextUtils.isEmpty(value)) {
                    value = "0"
                    synchronized(SyncLock::class.java) {}
                }
                isOpen = TextUtils.equals(value, "1")
                DebugLog.debug()
            }
            return isOpen
        }

        @JvmStatic
        fun isOpenHomeAd(activity: Activity): Boolean {
            var isOpen = false
            var value: String?
            if (DebugSettings.getInstance(activity).enabled) {
                // In debug mode isSkipAds from AppSettings2 is used as the answer.
                isOpen = AppSettings2.getInstance(activity).isSkipAds
            } else {
                value = RemoteConfig.getString("open_home_ad", "")
                // As with the filter banner, an empty value means off.
                if (TextUtils.isEmpty(value)) {
                    value = "0"
                    synchronized(SyncLock::class.java) {}
                }
                isOpen = value == "1"
                DebugLog.debug()
            }
            return isOpen
        }

        @JvmStatic
        fun getAdInterval(activity: Activity?): Int {
            // A null activity yields 0 with no lookups.
            if (activity == null) {
                return 0
            }
            if (DebugSettings.getInstance(activity).enabled) {
                // The value read here is never used; the method returns a fresh read of
                // adInterval.
                val interval = DebugSettings.getInstance(activity).adInterval
                synchronized(SyncLock::class.java) {}
                return DebugSettings.getInstance(activity).adInterval
            }
            // Used only when debug settings are off; 0 is the fallback passed to RemoteConfig.
            return RemoteConfig.getInt(activity, null, "ad_interval", 0)
        }

        @JvmStatic
        fun getJsonZipLimit(context: Context): Int {
            // Fallback limit used both for an empty remote value and when parsing fails.
            val defaultLimit = "1800000"
            var limit = 0
            if (DebugSettings.getInstance(context).enabled) {
                // In debug mode AppSettings2.intervalMillis is returned as the limit.
                limit = AppSettings2.getInstance(context).intervalMillis
            } else {
                try {
                    val value = RemoteConfig.getString("json_zip_limit", "1800000")
                    // An empty string is replaced by the default before parsing; non-numeric text
                    // throws and lands in the catch, which also gives 1800000.
                    limit = Integer.parseInt(if (!TextUtils.isEmpty(value)) value else defaultLimit)
                } catch (e: Exception) {
                    e.printStackTrace()
                    limit = 1800000
                }
            }
            return limit
        }

        @JvmStatic
        fun getAdLoadExpiredMillis(context: Context?): Int {
            // Minutes from remote config, default 30, become milliseconds: 30*60*1000 = 1800000.
            // The product is computed as Int before widening.
            var millis =
                (RemoteConfig.getInt(context, null, "ad_load_expired_time", 30) * 60 * 1000).toLong()
            // The remote value is always fetched first and then replaced when debug settings are
            // on.
            if (DebugSettings.getInstance(context).enabled) {
                // Debug minutes are converted in floating point, e.g. 2 minutes gives 120000 ms,
                // and the Long is narrowed back to Int on return.
                millis = (DebugSettings.getInstance(context).adLoadExpiredMinutes * 60.0 * 1000.0).toLong()
            }
            return millis.toInt()
        }

        @JvmStatic
        fun getAdRequestExpiredMillis(activity: Activity?): Long {
            // Same conversion as getAdLoadExpiredMillis but with the request key, and the result
            // stays a Long.
            var millis =
                (RemoteConfig.getInt(activity, null, "ad_request_expired_time", 30) * 60 * 1000).toLong()
            if (DebugSettings.getInstance(activity).enabled) {
                millis = (DebugSettings.getInstance(activity).adRequestExpiredMinutes * 60.0 * 1000.0).toLong()
            }
            return millis
        }

        @JvmStatic
        fun getLowMemoryValue(context: Context?): Int {
            if (context == null) {
                // A null context gets 50, which is also the remote-config fallback.
                return 50
            }
            if (DebugSettings.getInstance(context).enabled) {
                // In debug mode lowMemoryValue from DebugSettings replaces the remote value.
                return DebugSettings.getInstance(context).lowMemoryValue
            }
            return RemoteConfig.getInt(context, null, "low_memory_value", 50)
        }

        @JvmStatic
        fun parsePageIndex(page: String): Int {
            var page = page
            // Cuts the text at the first colon, but only when that colon is not the first
            // character; a leading colon is kept and later skipped as a non-digit.
            val pos = page.indexOf(":")
            if (pos > 0) {
                page = page.substring(0, page.indexOf(":"))
            }
            var startIndex = 0
            // Skips the leading characters that are not ASCII digits.
            while (startIndex < page.length && (page.get(startIndex) < '0' || page.get(startIndex) > '9')) {
                startIndex++
            }
            // Parses the rest in base 10 and converts it to a zero-based index: "p12:3" becomes
            // "12" and then 11, and "page 3" gives 2. If no digits remain, or non-digits follow
            // the digits, toInt throws NumberFormatException.
            return page.substring(startIndex, page.length).toInt(10) - 1
        }

        @JvmStatic
        fun getSharePdfLink(activity: Activity): String {
            var result = RemoteConfig.getString("sharePdfFileLink", "")
            // With no remote link configured, a store URL is built from this app's package name.
            if (TextUtils.isEmpty(result)) {
                result = " https://play.google.com/store/apps/details?id=" + activity.packageName
            }
            return result
        }

        @JvmStatic
        fun getEditPagePrefs(context: Context): SharedPreferences {
            // Opens the "editPage" preferences in mode 0 (private) on whatever context
            // AppContextProvider returns for that name.
            return AppContextProvider.getContext(context, "editPage").getSharedPreferences("editPage", 0)
        }

        // Picks a scale pair from the currently available memory.
        @JvmStatic
        fun getMemoryScale(context: Context): IntArray {
            // Returned as-is for low memory, so the caller gets {1, 1} unless the larger branch
            // overwrites it.
            val scale = intArrayOf(1, 1)
            // The instance is fetched but not used.
            AppState.getInstance()
            val info = ActivityManager.MemoryInfo()
            (context.getSystemService("activity") as ActivityManager).getMemoryInfo(info)
            // availMem is in bytes, so it is turned into megabytes and 300 is subtracted: 2500 MB
            // free gives 2200.
            val availableMb = (info.availMem / 1024L / 1024L).toInt() - 300
            if (availableMb < 1000) {
                // The decoded strings are discarded, so these calls do not change the result.
                StringDecoder.decode("BmgcZRlkDG8mbixIPWwEZXI=", "eHmFusaC")
                StringDecoder.decode("C2UjVCByEGETQyt1AHQYVCJyPGEhQzV1XHQFZS5wAXJCajZ2KTpGNV49eT2Juo_n4ou_lfXp3Y8PPT0=", "eb2A2MBd")
                StringDecoder.decode("Cj1_PQ==", "FG7BugpR")
                return scale
            }
            // The 1000 to 1999 band also yields {1, 1}, so only more than 2299 MB of raw free
            // memory reaches {2, 2}.
            if (availableMb < 2000) {
                scale[0] = 1
                scale[1] = 1
                StringDecoder.decode("BmgcZRlkDG8mbixIPWwEZXI=", "KEzLYVam")
                StringDecoder.decode("NWUaVBByKmE3Qzd1NnRcVFpyImFSQyB1OnQjZQRwKnJ8ag92GTp8NXo9ZT2_usvnmouhlYbpyI9pPT0=", "TkhOSah5")
                StringDecoder.decode("bz1TPQ==", "sKzu90eU")
                return scale
            }
            // Enough free memory doubles both entries.
            scale[0] = 2
            scale[1] = 2
            StringDecoder.decode("BmgcZRlkDG8mbixIPWwEZXI=", "oxYJZv55")
            StringDecoder.decode("C2UjVCByEGETQyt1AHQYVCJyPGEhQzV1PHQvZQRwAnJCajZ2KTpGNV49eT2Juo_n4ou_lfXp3Y9vPT0=", "QfuJRghg")
            StringDecoder.decode("bz1TPQ==", "DSLiMwnm")
            return scale
        }

        @JvmStatic
        fun getDigestName(oid: ASN1ObjectIdentifier): String {
            // Maps exactly four NIST OIDs to names by equality; any other OID throws
            // IllegalArgumentException.
            if (oid == NISTObjectIdentifiers.id_sha256) {
                return "SHA256"
            }
            if (oid == NISTObjectIdentifiers.id_sha512) {
                return "SHA512"
            }
            if (oid == NISTObjectIdentifiers.id_shake128) {
                return "SHAKE128"
            }
            if (oid != NISTObjectIdentifiers.id_shake256) {
                throw IllegalArgumentException("unrecognized digest OID: " + oid)
            }
            return "SHAKE256"
        }

        @JvmStatic
        fun toPinyin(text: String?): String? {
            // Null and empty input are returned unchanged.
            if (TextUtils.isEmpty(text)) {
                return text
            }
            // Trims characters at or below a space from both ends.
            val chars = text!!.trim { it <= ' ' }.toCharArray()
            val builder = StringBuilder()
            for (i in chars.indices) {
                val c = chars[i]
                // A character is replaced when it is a CJK ideograph in U+4E00 to U+9FA5 with a
                // positive pinyin index, or is U+3007. For example, "〇 AB" becomes "ling ab",
                // because syllables are added with no separator between them.
                if ('\u4e00' <= c && c <= '\u9fa5' && KeyboardUtils.pinyinIndex(c) > 0 || '\u3007' == c) {
                    val ch = chars[i]
                    builder.append(
                        (if ('\u4e00' <= ch && ch <= '\u9fa5' && KeyboardUtils.pinyinIndex(ch) > 0 || '\u3007' == ch)
                            (if (ch == '\u3007') "LING" else PinyinTable.names[KeyboardUtils.pinyinIndex(ch)])
                        else ch.toString()).lowercase(Locale.getDefault())
                    )
                } else {
                    // Everything else is only lowercased with the default locale.
                    builder.append(chars[i].toString().lowercase(Locale.getDefault()))
                }
            }
            return builder.toString()
        }

        @JvmStatic
        @Synchronized
        fun initNativeLoader(loader: DebugLog) {
            // Synchronized on the companion, so two threads cannot both pass this check; a second
            // call throws even when it passes the same loader.
            if (AdConfigHelper.loader != null) {
                throw IllegalStateException("Cannot re-initialize NativeLoader.")
            }
            AdConfigHelper.loader = loader
        }

        @JvmStatic
        fun isOpenPreviewExitFullAd(context: Context?): Boolean {
            // A null context means off.
            if (context == null) {
                return false
            }
            // The debug flag can only force the ad on; when it is false, remote config still
            // decides.
            if (DebugSettings.getInstance(context).enabled && DebugSettings.getInstance(context).openPreviewExitFullAd) {
                return true
            }
            val value = RemoteConfig.getString("open_preview_exit_full_ad", "1")
            // The default passed to the lookup is "1", but an empty returned value is treated as
            // "0", so only an exact "1" turns it on.
            return (if (TextUtils.isEmpty(value)) "0" else value) == "1"
        }

        @JvmStatic
        fun isEnableSaveAskInfo(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            // The debug flag can only force this on; otherwise the remote value decides.
            if (DebugSettings.getInstance(context).enabled && DebugSettings.getInstance(context).enableSaveAskInfo) {
                return true
            }
            val value = RemoteConfig.getString("is_enable_save_ask_info", "1")
            // Here an empty value counts as "1", so only a non-empty value other than "1" turns it
            // off.
            return (if (TextUtils.isEmpty(value)) "1" else value) == "1"
        }

        @JvmStatic
        fun isOpenSplash(activity: MainLaunchActivity): Boolean {
            // Has no null check, unlike the similar flags; the debug flag can only force the
            // splash on.
            if (DebugSettings.getInstance(activity).enabled && DebugSettings.getInstance(activity).openSplash) {
                return true
            }
            val value = RemoteConfig.getString("open_splash", "1")
            // An empty value counts as on.
            return (if (TextUtils.isEmpty(value)) "1" else value) == "1"
        }

        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // True only when every bit of source is set in the event's source, e.g. 0x1002 tested
            // against 0x0002 is true. A source of 0 always matches.
            return (event.source and source) == source
        }

        @JvmStatic
        @Synchronized
        fun isNativeLoaderReady(): Boolean {
            // Synchronized like initNativeLoader, so it sees a loader set from another thread.
            return loader != null
        }

        @JvmStatic
        fun isUpgradeCheckOpen(context: Context): Boolean {
            val isOpen: Boolean
            if (DebugSettings.getInstance(context).enabled) {
                // In debug mode openSettingUpgradeCheck from AppSettings2 is used.
                isOpen = AppSettings2.getInstance(context).openSettingUpgradeCheck
            } else {
                isOpen = try {
                    // An empty value becomes "1", and any exception also gives true, so the check
                    // turns off only for a non-empty value other than "1".
                    var value = RemoteConfig.getString("is_open_setting_upgrade_check", "1")
                    if (TextUtils.isEmpty(value)) {
                        synchronized(SyncLock::class.java) {
                            value = "1"
                        }
                    }
                    TextUtils.equals("1", value)
                } catch (e: Exception) {
                    e.printStackTrace()
                    true
                }
            }
            DebugLog.debug()
            return isOpen
        }

        @JvmStatic
        fun shouldRequestOnLaunch(activity: MainActivity): Boolean {
            val requestTime: Int
            if (DebugSettings.getInstance(activity).enabled) {
                // In debug mode the launch threshold comes from AppSettings2.
                requestTime = AppSettings2.getInstance(activity).launcherTimeRequest
            } else {
                val value = RemoteConfig.getString("launcher_time_request", "3")
                // An empty value becomes "3"; non-numeric text makes parseInt throw, and nothing
                // here catches it.
                requestTime = Integer.parseInt(if (TextUtils.isEmpty(value)) "3" else value)
            }
            synchronized(SyncLock::class.java) {}
            // A threshold of 0 or less disables the request.
            if (requestTime > 0) {
                val launchCount = AppSettings.getInstance().launchCount
                val wasPending = AppSettings.getInstance().launcherRequestPending
                DebugLog.trace()
                // Fires at most once per pending flag: with a threshold of 3, launches 1 and 2
                // return false and launch 3 returns true. Clearing and saving the flag makes later
                // calls return false until something sets it again.
                if (launchCount >= requestTime && AppSettings.getInstance().launcherRequestPending) {
                    val settings = AppSettings.getInstance()
                    settings.launcherRequestPending = false
                    settings.save()
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isShowRemoveAds(activity: CoroutineBaseActivity): Boolean {
            // The activity parameter is not used; an empty value counts as "1", so the option is
            // shown.
            val removeAds = RemoteConfig.getString("is_show_remove_ads", "1")
            return "1" == if (TextUtils.isEmpty(removeAds)) "1" else removeAds
        }

        @JvmStatic
        fun isShowSplashAd(context: Context?): Boolean {
            // A null context means no splash ad.
            if (context == null) {
                return false
            }
            // The debug flag can only force the splash ad on.
            if (DebugSettings.getInstance(context).enabled && DebugSettings.getInstance(context).showSplashAd) {
                return true
            }
            val splash = RemoteConfig.getString("is_show_splash_ad", "1")
            // An empty value counts as on.
            return (if (TextUtils.isEmpty(splash)) "1" else splash) == "1"
        }

        @JvmStatic
        fun blendColorAlpha(contrast: Float, positiveColor: Int, negativeColor: Int): Int {
            // Scales the negative colour's alpha by contrast and composites it over positiveColor:
            // contrast 0.5 on alpha 255 gives round(127.5) = 128. ColorUtils.setAlphaComponent
            // throws when the scaled alpha leaves 0 to 255, which happens when contrast is outside
            // 0 to 1.
            return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(
                    negativeColor,
                    Math.round(Color.alpha(negativeColor) * contrast)
                ), positiveColor
            )
        }

        @JvmStatic
        fun scaleColorAlpha(color: Int, alpha: Int): Int {
            // Scales the existing alpha by alpha/255 in integer math: existing alpha 200 with
            // alpha 128 gives 25600/255 = 100.
            return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255)
        }

        @JvmStatic
        fun readConstants(input: LittleEndianInput, count: Int): Array<Any?> {
            // Each entry is a type byte followed by a payload; a count of 0 returns an empty
            // array.
            val values = arrayOfNulls<Any>(count)
            for (index in 0 until count) {
                val type = input.readByte()
                val value: Any?
                when (type.toInt()) {
                    0 -> {
                        // Type 0 is an empty slot whose 8-byte payload is skipped.
                        input.readLong()
                        value = null
                    }
                    1 -> value = input.readDouble()
                    2 -> value = StringUtil.readUnicodeString(input)
                    4 -> {
                        // Only the lowest byte of the 8-byte payload is checked, so a stored 257
                        // reads as true. Any value other than 0 or 1 throws.
                        val flag = input.readLong().toInt().toByte()
                        value = when (flag.toInt()) {
                            0 -> false
                            1 -> true
                            else -> throw RuntimeException(
                                StringUtils.surroundInt(flag.toInt(), "unexpected boolean encoding (", ")")
                            )
                        }
                    }
                    16 -> {
                        // Type 16 uses 8 bytes: a 16-bit error code, then 2 and 4 bytes that are
                        // skipped. This matches the 8-byte long that writeConstants stores.
                        val errorCode = input.readUShort()
                        input.readUShort()
                        input.readInt()
                        value = RefValue.fromCode(errorCode)
                    }
                    else -> throw RuntimeException(
                        StringUtils.surroundInt(type.toInt(), "Unknown grbit value (", ")")
                    )
                }
                values[index] = value
            }
            return values
        }

        // Unlinks the matching entry from its hash bucket chain and returns its index, or -1.
        @JvmStatic
        fun removeEntry(
            key: Any?,
            value: Any?,
            mask: Int,
            table: Any,
            entries: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            // The masked low bits of the smeared hash choose the bucket: with mask 7, hash 0x2B
            // goes to bucket 3 with prefix 0x28. Each element of entries packs that prefix with a
            // link in the mask bits.
            val hash = StringDecoder.smearedHash(key)
            val tableIndex = hash and mask
            var next = tableGet(tableIndex, table)
            // Buckets and links hold entry index plus one, so 0 means empty.
            if (next == 0) {
                return -1
            }
            val inverseMask = mask.inv()
            val hashPrefix = hash and inverseMask
            var lastEntryIndex = -1
            while (true) {
                // Converts the one-based link into the zero-based index of entries, keys and
                // values.
                next--
                val entry = entries[next]
                // An entry matches when its stored hash prefix and key are equal, and also its
                // value when values is given; passing null for values matches by key alone.
                if ((entry and inverseMask) == hashPrefix && StringDecoder.equal(key, keys[next])
                    && (values == null || StringDecoder.equal(value, values[next]))
                ) {
                    // The removed entry's own link, still one-based, is written to the bucket head
                    // or to the previous entry.
                    val newNext = entry and mask
                    if (lastEntryIndex == -1) {
                        tableSet(tableIndex, newNext, table)
                    } else {
                        // Keeps the previous entry's hash prefix and swaps in the new link.
                        entries[lastEntryIndex] = mergeBits(entries[lastEntryIndex], newNext, mask)
                    }
                    // Only unlinks the entry; its slots in keys and values stay as they were for
                    // the caller to handle.
                    return next
                }
                val newNext = entry and mask
                // A link of 0 ends the chain, so the key is not present.
                if (newNext == 0) {
                    return -1
                }
                lastEntryIndex = next
                next = newNext
            }
        }

        @JvmStatic
        fun getDefaultReaderClear(context: Context): Int {
            val test: Int
            if (DebugSettings.getInstance(context).enabled) {
                // In debug mode readerClearTest from AppSettings2 is returned.
                test = AppSettings2.getInstance(context).readerClearTest
            } else {
                test = try {
                    var value = RemoteConfig.getString("ab_test_default_reader_clear", "")
                    if (TextUtils.isEmpty(value)) {
                        synchronized(SyncLock::class.java) {
                            // An empty value becomes variant 2, while text that does not parse
                            // falls to the catch and gives 0.
                            value = "2"
                        }
                    }
                    Integer.parseInt(value)
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
            }
            DebugLog.debug()
            return test
        }

        @JvmStatic
        fun tableGet(index: Int, table: Any): Int {
            if (table is ByteArray) {
                // Byte buckets are read unsigned, so a stored 200, held as -56, reads back as 200.
                return table[index].toInt() and 0xff
            }
            if (table is ShortArray) {
                // Short buckets are read unsigned too, from 0 to 65535.
                return table[index].toInt() and 0xffff
            }
            // Any other table type makes this cast throw ClassCastException.
            return (table as IntArray)[index]
        }

        @JvmStatic
        fun tableSet(index: Int, value: Int, table: Any) {
            if (table is ByteArray) {
                // Keeps only the low 8 bits; the caller must keep values within the width chosen
                // by createTable.
                table[index] = value.toByte()
            } else if (table is ShortArray) {
                // Keeps only the low 16 bits.
                table[index] = value.toShort()
            } else {
                (table as IntArray)[index] = value
            }
        }

        @JvmStatic
        fun tableSize(expectedSize: Int): Int {
            // Returns the smallest power of two at or above expectedSize + 1, and never below 4: 5
            // gives 6 and then 8, 7 gives 8, and 0 gives 4.
            val size = Math.max(expectedSize + 1, 2)
            var highestOneBit = Integer.highestOneBit(size)
            if (size > (1.0 * highestOneBit).toInt()) {
                val doubled = highestOneBit shl 1
                // Doubling 2^30 overflows to a negative number, so the size is capped at 2^30.
                highestOneBit = if (doubled <= 0) 1073741824 else doubled
            }
            return Math.max(4, highestOneBit)
        }

        @JvmStatic
        fun addAdEntry(type: String, list: ArrayList<*>?, result: ArrayList<in AdRequestParams>) {
            // "pg-b" and "pg-n" pass "r" as the second argument, while the prefixed forms pass the
            // full type string on. Unmatched types add nothing.
            val params = if (type == "pg-b") {
                StringDecoder.createRequest(PangleInitializer.BANNER_CLASS_NAME, "r", list)
            } else if (type == "pg-n") {
                StringDecoder.createRequest(PangleInitializer.NATIVE_CLASS_NAME, "r", list)
            } else if (type.startsWith("pg-nb-")) {
                StringDecoder.createRequest(PangleInitializer.NATIVE_CLASS_NAME, type, list)
            } else if (type.startsWith("pg-b-")) {
                StringDecoder.createRequest(PangleInitializer.BANNER_CLASS_NAME, type, list)
            } else {
                null
            }
            // A null request, whether from an unknown type or from createRequest, is skipped.
            if (params != null) {
                result.add(params)
            }
        }

        /**
         * The text is Base64 with flag 1 (NO_PADDING), the same as deflateToBase64 writes. Malformed
         * deflate data returns null instead of throwing.
         */
        @JvmStatic
        fun inflateBase64(text: String): String? {
            // Malformed Base64 makes decode throw IllegalArgumentException, which is not caught
            // here.
            val data = Base64.decode(text, 1)
            val inflater = Inflater()
            inflater.setInput(data)
            val buffer = ByteArray(256)
            val stream = ByteArrayOutputStream(256)
            try {
                while (!inflater.finished()) {
                    val count = inflater.inflate(buffer)
                    // Getting zero bytes while the inflater needs more input or a preset
                    // dictionary means the data is truncated or needs a dictionary; returning null
                    // here stops an endless loop.
                    if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        return null
                    }
                    stream.write(buffer, 0, count)
                }
            } catch (e: DataFormatException) {
                e.printStackTrace()
                return null
            } finally {
                // Runs on every exit, including the early returns, to free the inflater's native
                // memory.
                inflater.end()
            }
            // The text is decoded with the default charset, while deflateToBase64 encodes with UTF-8.
            return stream.toString()
        }

        @JvmStatic
        fun logAdRevenue(context: Context, bundle: Bundle) {
            // A missing "value" key reads as 0.0 and is narrowed to Float.
            val value = bundle.getDouble("value").toFloat()
            // The shared preferences are opened once, the first time they are needed, and reused
            // through TaiChiStore.prefs.
            if (TaiChiStore.prefs == null) {
                TaiChiStore.prefs = context.getSharedPreferences("sp_tai_chi", 0)
            }
            val prefs = TaiChiStore.prefs!!
            val cached = prefs.getFloat("taichiTroasCache", 0.0f) + value
            val total = cached.toDouble()
            // Revenue builds up until it reaches 0.01, then one event carries the total and the
            // cache is reset. For example, a cached 0.004 plus 0.007 gives 0.011, which is logged,
            // while 0.004 plus 0.003 is stored as 0.007.
            if (total >= 0.01) {
                val params = Bundle()
                params.putDouble("value", total)
                params.putString("currency", "USD")
                FirebaseAnalytics.getInstance(context).logEvent("Total_Ads_Revenue_001", params)
                TaiChiStore.saveTroasCache(context, 0.0f)
            } else {
                TaiChiStore.saveTroasCache(context, cached)
            }
        }

        @JvmStatic
        fun deflateToBase64(text: String): String {
            // Level 9 gives the highest compression; Kotlin's toByteArray encodes the text as
            // UTF-8.
            val deflater = Deflater(9)
            deflater.setInput(text.toByteArray())
            // finish() must come before the loop, or finished() would never become true and the
            // loop would not end.
            deflater.finish()
            val buffer = ByteArray(256)
            val stream = ByteArrayOutputStream(256)
            while (!deflater.finished()) {
                stream.write(buffer, 0, deflater.deflate(buffer))
            }
            deflater.end()
            // Flag 1 leaves out padding, which matches the decode in inflateBase64.
            return Base64.encodeToString(stream.toByteArray(), 1)
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // The min check runs first, so when min is greater than max, a value below min returns
            // min.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun createTable(buckets: Int): Any {
            // Accepts only powers of two from 2 to 2^30; 3, 0 or 2^31 throw.
            if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
                throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $buckets")
            }
            // Uses the narrowest element type that covers the bucket count: 256 gets a ByteArray,
            // 512 a ShortArray and 131072 an IntArray. tableGet and tableSet branch on these three
            // types.
            if (buckets <= 256) {
                return ByteArray(buckets)
            }
            if (buckets <= 65536) {
                return ShortArray(buckets)
            }
            return IntArray(buckets)
        }

        @JvmStatic
        fun dpToPxScaled(context: Context?, dp: Float): Int {
            // A null context falls back to the system resources. densityDpi/160 gives the scale,
            // and +0.5 rounds positive results: 480 dpi and 10.5 dp give 31.5 + 0.5, so 32.
            return ((if (context == null) Resources.getSystem() else context.resources).displayMetrics.densityDpi
                    / 160.0f * dp + 0.5f).toInt()
        }

        @JvmStatic
        fun dpToPxDensity(context: Context, dp: Float): Int {
            // Uses the density factor directly: density 2.75 and 10 dp give 27.5 + 0.5, so 28.
            return (context.resources.displayMetrics.density * dp + 0.5f).toInt()
        }

        @JvmStatic
        fun writeConstants(output: LittleEndianOutput, values: Array<Any?>) {
            // Writes the layout that readConstants reads: one type byte, then 8 bytes for null,
            // Boolean, Double and RefValue, or a unicode string.
            for (value in values) {
                var flag = 0L
                when (value) {
                    null -> {
                        output.writeByte(0)
                        // An empty slot is stored as eight zero bytes.
                        output.writeLong(0L)
                    }
                    is Boolean -> {
                        output.writeByte(4)
                        if (value) {
                            flag = 1L
                        }
                        // A Boolean is written as a long 0 or 1, and only its low byte is checked
                        // on read.
                        output.writeLong(flag)
                    }
                    is Double -> {
                        output.writeByte(1)
                        output.writeDouble(value)
                    }
                    is String -> {
                        output.writeByte(2)
                        StringUtil.writeUnicodeString(output, value)
                    }
                    else -> {
                        if (value !is RefValue) {
                            // Any other type, such as Int or Float, throws IllegalStateException.
                            throw IllegalStateException("Unexpected value type (" + value.javaClass.name + "'")
                        }
                        output.writeByte(16)
                        // Writing the error code as a long puts it in the low 16 bits that
                        // readConstants reads, with zero bytes after it.
                        output.writeLong(value.errorCode.toLong())
                    }
                }
            }
        }

        @JvmStatic
        fun fromExecutor(executor: Executor): CoroutineDispatcher {
            // Coroutines dispatched this way run on the executor's threads.
            return executor.asCoroutineDispatcher()
        }

        @JvmStatic
        fun resolveColor(attr: Int, view: View): Int {
            // Throws when the view's theme cannot resolve attr, and puts the view class's
            // canonical name in the message.
            return MaterialAttributes.resolveOrThrow(view.context, attr, view.javaClass.canonicalName)
        }

        @JvmStatic
        fun getThemeColor(context: Context, attr: Int, defaultValue: Int): Int {
            val value: TypedValue? = MaterialAttributes.resolve(context, attr)
            if (value != null) {
                // Returns the raw data field, which for a colour attribute is the packed colour;
                // an unresolved attribute gives defaultValue.
                return value.data
            }
            return defaultValue
        }

        // Converts the leading column letters of a cell reference to a zero-based index.
        @JvmStatic
        fun parseColumnIndex(ref: String): Int {
            var index = 0
            var end = 0
            // The letter part ends at the first ASCII digit.
            while (end < ref.length && (ref[end] < '0' || ref[end] > '9')) {
                end++
            }
            val letters = ref.substring(0, end)
            var column = 0
            while (index < letters.length) {
                // Reads letters as bijective base 26 with A=1: "AB" gives 1, then 2 + 26 + 1 = 28.
                // This assumes uppercase letters.
                column = letters[index].code - 65 + column * 26 + 1
                index++
            }
            // Makes the index zero-based, so "A1" gives 0, "AB3" gives 27, and text that starts
            // with a digit gives -1.
            column--
            return column
        }

        @JvmStatic
        fun getDigestAlgorithm(name: String): AlgorithmIdentifier {
            // Takes hyphenated names and sets the parameters to an explicit DER NULL; any name
            // other than these five throws IllegalArgumentException.
            if (name == "SHA-1") {
                return AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1, DERNull.INSTANCE)
            }
            if (name == "SHA-224") {
                return AlgorithmIdentifier(NISTObjectIdentifiers.id_sha224, DERNull.INSTANCE)
            }
            if (name == "SHA-256") {
                return AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE)
            }
            if (name == "SHA-384") {
                return AlgorithmIdentifier(NISTObjectIdentifiers.id_sha384, DERNull.INSTANCE)
            }
            if (name != "SHA-512") {
                throw IllegalArgumentException("unrecognised digest algorithm: " + name)
            }
            return AlgorithmIdentifier(NISTObjectIdentifiers.id_sha512, DERNull.INSTANCE)
        }

        @JvmStatic
        fun digestForOid(oid: ASN1ObjectIdentifier): Digest {
            // Supports only SHA-256, SHA-512 and the two SHAKE OIDs, with SHAKE built from its bit
            // strength; the SHA-1, SHA-224 and SHA-384 OIDs throw here.
            if (oid == NISTObjectIdentifiers.id_sha256) {
                return SHA256Digest()
            }
            if (oid == NISTObjectIdentifiers.id_sha512) {
                return SHA512Digest()
            }
            if (oid == NISTObjectIdentifiers.id_shake128) {
                return SHAKEDigest(128)
            }
            if (oid != NISTObjectIdentifiers.id_shake256) {
                throw IllegalArgumentException("unrecognized digest OID: " + oid)
            }
            return SHAKEDigest(256)
        }

        @JvmStatic
        fun digestForAlgorithm(algorithm: AlgorithmIdentifier): Digest {
            // The word arrays match each algorithm's message schedule, 80 words for SHA-1 and 64
            // for SHA-224. Each digest's constructor allocates them before reset().
            if (algorithm.algorithm.equals(OIWObjectIdentifiers.idSHA1)) {
                val sha1 = SHA1Digest()
                sha1.reset()
                return sha1
            }
            // OIDs are compared with equals, so any instance holding the same identifier matches.
            val sha224Oid = NISTObjectIdentifiers.id_sha224
            val oid = algorithm.algorithm
            if (oid.equals(sha224Oid)) {
                val sha224 = SHA224Digest()
                sha224.reset()
                return sha224
            }
            // These digests are returned as constructed, with no explicit reset.
            if (oid.equals(NISTObjectIdentifiers.id_sha256)) {
                return SHA256Digest()
            }
            if (oid.equals(NISTObjectIdentifiers.id_sha384)) {
                return SHA384Digest()
            }
            if (!oid.equals(NISTObjectIdentifiers.id_sha512)) {
                // Any OID outside these five stops with IllegalArgumentException.
                throw IllegalArgumentException("unrecognised OID in digest algorithm identifier: " + oid)
            }
            return SHA512Digest()
        }

        @JvmStatic
        fun getEncodedSize(values: Array<Any?>): Int {
            // Starts with one byte per value for the type byte.
            var size = values.size
            for (value in values) {
                // Null, Boolean, Double and RefValue each take 8 payload bytes, as writeConstants
                // writes them.
                var valueSize = 8
                if (value != null) {
                    val type = value.javaClass
                    if (type != Boolean::class.javaObjectType && type != Double::class.javaObjectType
                        && type != RefValue::class.java
                    ) {
                        // Every other value is treated as a String, so a different type throws
                        // ClassCastException. For example, [null, "x"] gives 2 + 8 + the encoded
                        // size of "x".
                        valueSize = StringUtil.getEncodedSize(value as String)
                    }
                }
                size += valueSize
            }
            return size
        }

        @JvmStatic
        fun getInstance(): AdConfigHelper? {
            // The first call creates the instance and later calls return the same one, so after
            // that the result is never null.
            if (helper == null) {
                helper = AdConfigHelper()
            }
            return helper
        }
    }

}
