/*
 * Gathers static helpers for several unrelated jobs. They share no state except two companion
 * fields. The helpers expand a JSON list of string tokens into request lists, send size-capped
 * events to Firebase Analytics, prepare files and directories, run small argument and resource
 * checks, and build Android paths for custom arrow and curved-arrow shapes from an item's adjust
 * values. The fill and shape parsers read XML elements whose EMU, 1/100000 and 1/60000-degree
 * values they turn into pixels, fractions and degrees. The Lottie factories wrap keyframe lists
 * parsed with a chosen scale. Every companion function is @JvmStatic, so Java callers reach them
 * as static methods.
 */
package util

import app.adconfig.AdConfigHelper
import app.ads5.AdRequestParams
import app.image.io.StringDecoder
import placeholder.AdPlaceholders
import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieComposition as Composition
import arith.IntMath
import collect.EntryCollector
import color.ColorReader
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.parser.moshi.JsonReader as a_2
import com.google.android.gms.stats.zzd
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.play.core.assetpacks.D_2
import com.google.firebase.analytics.FirebaseAnalytics
import app.util2.AdInitializer
import app.export.DebugLog
import com.airbnb.lottie.utils.Utils as ScreenUtils
import fill.GradientFill
import fill.LinearGradientFill
import fill.RadialGradientFill
import fill.TileFill
import geometry.PathSteps
import app.imagecache.ImageEntry
import accountadapter.AccountAdapterIds
import java.io.Closeable
import java.io.File
import java.io.IOException
import com.airbnb.lottie.model.animatable.AnimatablePathValue as AnchorKeyframes
import com.airbnb.lottie.model.animatable.AnimatableFloatValue as DimensionKeyframes
import com.airbnb.lottie.model.animatable.AnimatablePointValue as PositionKeyframes
import com.airbnb.lottie.model.animatable.AnimatableScaleValue as ScaleKeyframes
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan
import kotlin.random.Random
import lib.android.wps.PathHolder
import lib.android.wps.fc.dom4j.Element
import app.dispatch4.Dispatcher
import org.json.JSONArray
import outline.Outlined
import ads.PangleInitializer
import com.airbnb.lottie.parser.PathParser as AnchorValueParser
import com.airbnb.lottie.parser.FloatParser as DimensionValueParser
import unreachable.com.airbnb.lottie.parser.KeyframesParser as KeyframeListParser
import com.airbnb.lottie.parser.PointFParser as PositionValueParser
import com.airbnb.lottie.parser.ScaleXYParser as ScaleValueParser
import remote.RemoteConfig as AdTextUtil
import kotlin.ranges.IntRange as IntInterval
import scroll.ScrollListener
import shape.ShapeItemBase
import shapepath.ArrowPaths
import shapepath.ShapePaths
import android.database.Cursor
import units.Units
import com.google.android.play.core.appupdate.AppUpdateInfo
import vk.VkAdapterIds

/**
 * Implements three interfaces and keeps no instance fields. Every helper sits in the companion and
 * is reached statically.
 */
class AppUtils : ScrollListener, D_2, zzd {

    companion object {
        @JvmField
        var analyticsEnabled = -1

        /**
         * This file only lowers this counter, through decrementPendingCount, which stops at zero.
         */
        @JvmField
        var pendingCount = 0

        /**
         * Builds the message for an empty half-open range. For example, (5, 5) gives "Random range
         * is empty: [5, 5).", so both bounds of the bad [from, until) pair appear in one string.
         */
        @JvmStatic
        fun rangeErrorMessage(number: Number, number1: Number): String {
            return "Random range is empty: [$number, $number1)."
        }

        /**
         * Replaces the contents of arrayList with requests derived from a JSON array of string
         * tokens. Each token first goes through four external collectors and then through built-in
         * matches. An exact token such as "pg-i" calls createRequest with "r", while a prefixed
         * one such as "pg-i-..." passes the whole token. Results gather in a separate list, so
         * every lookup still sees the original arrayList, and the old contents are swapped out
         * only after all tokens are handled.
         */
        @JvmStatic
        fun expandPageTokens(s: String?, arrayList: ArrayList<AdRequestParams?>?) {
            // Null or empty input leaves arrayList untouched, so a missing setting keeps the
            // requests already there.
            if (s == null || s == "") {
                return
            }

            try {
                val jsonArray: JSONArray = JSONArray(s)
                val list: ArrayList<AdRequestParams?> = ArrayList<AdRequestParams?>()
                for (i in 0..<jsonArray.length()) {
                    val s2: String = jsonArray.getString(i)

                    // These calls get both the original arrayList and the new list. Anything they
                    // add to list comes before the built-in matches for the same token, so output
                    // order follows token order and then call order.
                    StringDecoder.collectPageEntry(s2, arrayList, list)
                    StringDecoder.collectPageExtraEntry(s2, arrayList, list)
                    AdInitializer.addDomainMatches(s2, arrayList, list)
                    AdInitializer.addLanguageMatches(s2, arrayList, list)

                    // Only the exact "pg-i" or the "pg-i-" prefix matches. A token such as "pg-ix"
                    // matches neither and yields null, which is not added.
                    val pangleRequest: AdRequestParams? = if (s2 == "pg-i") StringDecoder.createRequest(
                        PangleInitializer.HIERARCHY_CLASS_NAME,
                        "r",
                        arrayList
                    ) else (if (s2.startsWith("pg-i-")) StringDecoder.createRequest(
                        PangleInitializer.HIERARCHY_CLASS_NAME,
                        s2,
                        arrayList
                    ) else null)
                    if (pangleRequest != null) {
                        list.add(pangleRequest)
                    }

                    val pangleOpenRequest: AdRequestParams? = if (s2 == "pg-o") StringDecoder.createRequest(
                        PangleInitializer.APP_OPEN_CLASS_NAME,
                        "r",
                        arrayList
                    ) else (if (s2.startsWith("pg-o-")) StringDecoder.createRequest(
                        PangleInitializer.APP_OPEN_CLASS_NAME,
                        s2,
                        arrayList
                    ) else null)
                    if (pangleOpenRequest != null) {
                        list.add(pangleOpenRequest)
                    }

                    // The exact token is "in-i" but the prefix is "in_m-i-", with an underscore,
                    // so a token starting "in-i-" matches neither form.
                    val inMobiRequest: AdRequestParams? = if (s2 == "in-i") StringDecoder.createRequest(
                        AccountAdapterIds.interstitialAdapter,
                        "r",
                        arrayList
                    ) else (if (s2.startsWith("in_m-i-")) StringDecoder.createRequest(
                        AccountAdapterIds.interstitialAdapter,
                        s2,
                        arrayList
                    ) else null)
                    if (inMobiRequest != null) {
                        list.add(inMobiRequest)
                    }

                    var request: AdRequestParams? = null
                    // Here a bare "vk" asks for the interstitial adapter. expandVkTokens maps the
                    // same token to the native adapter instead.
                    if (s2 == "vk") {
                        request = StringDecoder.createRequest(VkAdapterIds.vkInterstitialAdapter, "r", arrayList)
                    } else if (s2.startsWith("vk-i-")) {
                        request = StringDecoder.createRequest(VkAdapterIds.vkInterstitialAdapter, s2, arrayList)
                    }
                    if (request != null) {
                        list.add(request)
                    }
                }
                // Clearing only after the loop means a token list that matches nothing leaves
                // arrayList empty. An exception before this point skips both the clear and the
                // addAll. A null arrayList ends in the catch below, at this !! if not earlier.
                arrayList!!.clear()
                arrayList.addAll(list)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Follows the same replace-after-loop scheme as expandPageTokens for another token set.
         * Two external collectors run first, then the exact/prefix pairs "vk"/"vk-n-",
         * "in-n"/"in_m-n-" and "pg-n"/"pg-n-". Finally, "s" maps to AdPlaceholders.nativeAdapter.
         */
        @JvmStatic
        fun expandVkTokens(s: String?, arrayList: ArrayList<AdRequestParams?>?) {
            if (s == null || s == "") {
                return
            }

            try {
                val jsonArray: JSONArray = JSONArray(s)
                val list: ArrayList<AdRequestParams?> = ArrayList<AdRequestParams?>()
                for (i in 0..<jsonArray.length()) {
                    val s2: String = jsonArray.getString(i)

                    StringDecoder.collectVkEntry(s2, arrayList, list)
                    AdInitializer.addRegionMatches(s2, arrayList, list)

                    val vkRequest: AdRequestParams? = if (s2 == "vk") StringDecoder.createRequest(
                        VkAdapterIds.vkNativeAdapter,
                        "r",
                        arrayList
                    ) else (if (s2.startsWith("vk-n-")) StringDecoder.createRequest(
                        VkAdapterIds.vkNativeAdapter,
                        s2,
                        arrayList
                    ) else null)
                    if (vkRequest != null) {
                        list.add(vkRequest)
                    }

                    val inMobiRequest: AdRequestParams? = if (s2 == "in-n") StringDecoder.createRequest(
                        AccountAdapterIds.nativeAdapter,
                        "r",
                        arrayList
                    ) else (if (s2.startsWith("in_m-n-")) StringDecoder.createRequest(
                        AccountAdapterIds.nativeAdapter,
                        s2,
                        arrayList
                    ) else null)
                    if (inMobiRequest != null) {
                        list.add(inMobiRequest)
                    }

                    val pangleRequest: AdRequestParams? = if (s2 == "pg-n") StringDecoder.createRequest(
                        PangleInitializer.NATIVE_CLASS_NAME,
                        "r",
                        arrayList
                    ) else (if (s2.startsWith("pg-n-")) StringDecoder.createRequest(
                        PangleInitializer.NATIVE_CLASS_NAME,
                        s2,
                        arrayList
                    ) else null)
                    if (pangleRequest != null) {
                        list.add(pangleRequest)
                    }

                    var request: AdRequestParams? = null
                    // Only the exact token "s" matches here. Unlike the other matches, it passes
                    // "n" rather than "r" and has no prefixed form.
                    if (s2 == "s") {
                        request = StringDecoder.createRequest(AdPlaceholders.nativeAdapter, "n", arrayList)
                    }
                    if (request != null) {
                        list.add(request)
                    }
                }
                arrayList!!.clear()
                arrayList.addAll(list)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Uses the same replace-after-loop scheme. Five external collectors see each token, and
         * the only built-in match is "s", which asks for AdPlaceholders.bannerAdapter with "n".
         */
        @JvmStatic
        fun expandSoundTokens(s: String?, arrayList: ArrayList<AdRequestParams?>?) {
            if (s == null || s == "") {
                return
            }

            try {
                val jsonArray: JSONArray = JSONArray(s)
                val list: ArrayList<AdRequestParams?> = ArrayList<AdRequestParams?>()
                for (i in 0..<jsonArray.length()) {
                    val s2: String = jsonArray.getString(i)

                    StringDecoder.collectSoundEntry(s2, arrayList, list)
                    AdInitializer.addCategoryMatches(s2, arrayList, list)
                    EntryCollector.collectSoundEntry(s2, arrayList, list)
                    DebugLog.collectSoundEntry(s2, arrayList, list)
                    AdConfigHelper.addAdEntry(s2, arrayList, list)

                    val request: AdRequestParams? = if (s2 == "s") {
                        StringDecoder.createRequest(AdPlaceholders.bannerAdapter, "n", arrayList)
                    } else {
                        null
                    }
                    if (request != null) {
                        list.add(request)
                    }
                }
                arrayList!!.clear()
                arrayList.addAll(list)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        @Synchronized
        fun logEvent(context: Context?, s: String?, bundle: Bundle?, scrolled: Boolean) {
            if (context == null) {
                return
            }

            // -1 marks the flag as unread. The read passes 1 as its last argument, and its result
            // stays cached in analyticsEnabled for later calls.
            if (analyticsEnabled == -1) {
                analyticsEnabled = AdTextUtil.getInt(context, null, "enable_analytics", 1)
            }
            if (analyticsEnabled != 1) {
                return
            }
            try {
                // A fresh Bundle is filled, so the caller's bundle is never changed, and every key
                // is cut to 40 characters by truncateKey.
                val bundle2 = Bundle()
                if (bundle != null) {
                    for (str in bundle.keySet()) {
                        val obj: Any? = bundle.get(str)
                        // Strings keep only their first 100 characters, so a 150-character value
                        // keeps characters 0 to 99. Values of any type other than the six listed
                        // here, including null, are dropped silently.
                        if (obj is String) {
                            bundle2.putString(
                                truncateKey(str),
                                obj.substring(0, min(100, obj.length))
                            )
                        } else if (obj is Int) {
                            bundle2.putInt(truncateKey(str), obj)
                        } else if (obj is Long) {
                            bundle2.putLong(truncateKey(str), obj)
                        } else if (obj is Float) {
                            bundle2.putFloat(truncateKey(str), obj)
                        } else if (obj is Double) {
                            bundle2.putDouble(truncateKey(str), obj)
                        } else if (obj is Boolean) {
                            bundle2.putBoolean(truncateKey(str), obj)
                        }
                    }
                }
                // A null event name throws at this !! inside the try, so nothing is logged and the
                // trace is printed.
                FirebaseAnalytics.getInstance(context).logEvent(truncateKey(s)!!, bundle2)
                // Only calls marked scrolled may send the "DAU" report, and at most one per 600000
                // ms (10 minutes) as tracked by lastDauTime, where -1 means none has been sent
                // yet. The timestamp is set before report runs, so a failing report still starts a
                // new 10-minute wait.
                if (scrolled && (NavSpaceListener.lastDauTime == -1L || System.currentTimeMillis() - NavSpaceListener.lastDauTime >= 600000)) {
                    NavSpaceListener.lastDauTime = System.currentTimeMillis()
                    NavSpaceListener.report(context, "DAU")
                }
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }

        @JvmStatic
        fun truncateKey(key: String?): String? {
            if (key == null) {
                return null
            }

            return key.substring(0, min(40, key.length))
        }

        /**
         * A null or empty param logs the bare event with no bundle; otherwise a one-entry bundle
         * is passed. A null paramValue is stored as null and then dropped by logEvent's type
         * checks, which leaves an empty bundle. Both paths pass scrolled = true, so either one may
         * trigger the throttled "DAU" report.
         */
        @JvmStatic
        fun logEventParam(context: Context?, event: String?, param: String?, paramValue: String?) {
            if (TextUtils.isEmpty(param)) {
                logEvent(context, event, null, true)
                return
            }
            val bundle: Bundle = Bundle()
            bundle.putString(param, paramValue)
            logEvent(context, event, bundle, true)
        }

        /**
         * Makes sure folder exists as a directory and returns the File for fileName inside it,
         * without creating that file. A regular file sitting at the folder path is deleted first
         * so that mkdirs can create the directory in its place.
         */
        @JvmStatic
        fun fileInDir(folder: String, fileName: String?): File {
            val dirFile: File? = File(folder)
            if (dirFile!!.isFile) {
                dirFile.delete()
            }
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            return File(dirFile, fileName)
        }

        @JvmStatic
        fun hasRequiredFlags(appUpdateInfo: AppUpdateInfo): Boolean {
            return appUpdateInfo.updateAvailability() == 2 && (appUpdateInfo.isUpdateTypeAllowed(1)
                    || appUpdateInfo.isUpdateTypeAllowed(0))
        }


        @JvmStatic
        fun parseTransform(image: ImageEntry?, transform: Element): TileFill {
            val flip: String? = transform.attributeValue("flip")
            var flipType = 0
            // flip is matched case-insensitively: "x" gives 1, "y" gives 2 and "xy" gives 3.
            // Anything else, including a missing attribute, leaves 0.
            if ("x".equals(flip, ignoreCase = true)) {
                flipType = 1
            } else if ("y".equals(flip, ignoreCase = true)) {
                flipType = 2
            } else if ("xy".equals(flip, ignoreCase = true)) {
                flipType = 3
            }
            // 100000 means a scale of 1, so sx = 50000 gives 0.5 and sx = 150000 gives 1.5.
            val scaleXValue = Integer.parseInt(transform.attributeValue("sx")) / 100000f
            val scaleYValue = Integer.parseInt(transform.attributeValue("sy")) / 100000f
            val tx = Integer.parseInt(transform.attributeValue("tx")).toFloat()
            val enabled = Units.enabled
            // EMU 转像素（96 dpi）
            val translateX = Math.round(tx * 96.0f / 914400.0f)
            // ty is rounded the same way as translateX, so 914400 EMU gives 96 px and 457200 gives
            // 48 px. Offsets under 4763 EMU round to 0.
            val translateY = Math.round(Integer.parseInt(transform.attributeValue("ty")) * 96.0f / 914400.0f)
            // The offsets are set after construction, so TileFill's constructor sees only the
            // image, the flip code and the two scales.
            val transformEffect = TileFill(image, flipType, scaleXValue, scaleYValue)
            transformEffect.offsetX = translateX
            transformEffect.offsetY = translateY
            return transformEffect
        }

        /**
         * A thin wrapper over copyInto that takes the destination offset before the destination
         * array. For example, copyRange(src, 0, dst, 2, 5) copies src[2], src[3] and src[4] into
         * dst[0] to dst[2]. endIndex is exclusive, and out-of-range bounds throw from copyInto.
         */
        @JvmStatic
        fun copyRange(
            source: Array<Any?>, destinationOffset: Int, destination: Array<Any?>,
            startIndex: Int, endIndex: Int
        ) {
            source.copyInto(destination, destinationOffset, startIndex, endIndex)
        }

        /**
         * Returns the largest distance from the point (left, top) to the corners (0, 0), (right,
         * 0), (right, bottom) and (0, bottom). For the point (0, 0) with right = 3 and bottom = 4,
         * the distances are 0, 3, 5 and 4, so the result is 5.
         */
        @JvmStatic
        fun maxCornerDistance(left: Float, top: Float, right: Float, bottom: Float): Float {
            val d1 = hypot((0f - left).toDouble(), (0f - top).toDouble())
                .toFloat()
            val d2 = hypot((right - left).toDouble(), (0f - top).toDouble())
                .toFloat()
            val d3 = hypot((right - left).toDouble(), (bottom - top).toDouble())
                .toFloat()
            val d4 = hypot((0f - left).toDouble(), (bottom - top).toDouble())
                .toFloat()
            val distance: Float
            // The strict > comparisons send ties on to later branches, which return an equal
            // value, so a tie never changes the result.
            if (d1 > d2 && d1 > d3 && d1 > d4) {
                distance = d1
            } else if (d2 > d3 && d2 > d4) {
                distance = d2
            } else if (d3 > d4) {
                distance = d3
            } else {
                distance = d4
            }
            return distance
        }

        /**
         * Lowers pendingCount by one but never below zero; a count of 0 stays 0.
         */
        @JvmStatic
        fun decrementPendingCount() {
            var count = pendingCount
            if (count > 0) {
                count--
                pendingCount = count
            }
        }

        @JvmStatic
        fun checkArgument(b: Boolean) {
            if (!b) {
                throw IllegalArgumentException()
            }
        }


        /**
         * Checks only the first len slots, so nulls at index len or later pass. The first null
         * found throws NullPointerException with a message such as "at index 3". A len larger than
         * the array throws ArrayIndexOutOfBoundsException instead.
         */
        @JvmStatic
        fun checkNotNullElements(len: Int, elements: Array<Any?>) {
            for (i in 0..<len) {
                val element: Any? = elements[i]
                if (element == null) {
                    val sb: StringBuilder = StringBuilder(20)
                    sb.append("at index ")
                    sb.append(i)
                    throw NullPointerException(sb.toString())
                }
            }
        }

        /**
         * Closes closeable without hiding a primary exception. With no th, any failure from close
         * propagates. With th present, a close failure is attached to th as suppressed and not
         * thrown. A null closeable does nothing.
         */
        @JvmStatic
        fun closeWithSuppressed(closeable: Closeable?, th: Throwable?) {
            if (closeable != null) {
                if (th == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (th2: Throwable) {
                    th.addSuppressed(th2)
                }
            }
        }

        /**
         * Closes the cursor if there is one, catching only IOException. Any other exception from
         * close still propagates.
         */
        @JvmStatic
        fun closeQuietly(cursor: Cursor?) {
            if (cursor != null) {
                try {
                    cursor.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * Prepares the directory the same way as fileInDir but returns fileName with ".temp"
         * appended. For example, folder "cache" and fileName "a.bin" give "cache/a.bin.temp". The
         * file itself is not created.
         */
        @JvmStatic
        fun getTempFile(folder: String, fileName: String?): File {
            val appDir = File(folder)
            if (appDir.isFile) {
                appDir.delete()
            }
            if (!appDir.exists()) {
                appDir.mkdirs()
            }

            val file = File(appDir, "$fileName.temp")
            return file
        }

        /**
         * Returns either a single PathHolder or, for shape types 102 to 105, an ArrayList of two
         * PathHolders, so callers must check the type. Non-custom items go straight to ShapePaths.
         * For custom items, most types are passed to ArrowPaths, and the rest are built here from
         * adjustValues. These fall back to fixed fractions of the rect when the array is missing,
         * has the wrong size or holds a null entry. Types 90, 99, 101, 102, 103, 104, 105 and 182
         * need a non-null rect and throw at rect!! otherwise.
         */
        @JvmStatic
        fun buildShapePath(item: ShapeItemBase, rect: Rect?): Any {
            if (!item.isCustomShape) {
                return ShapePaths.buildPath(item, rect)
            }
            // sharedPath is reset and reused on every custom call, and types 90, 99, 101 and 182
            // return it directly. The next call therefore overwrites a returned path, so it must
            // be used or copied first. rect2 is likewise a shared scratch rect for arc bounds.
            val path: PathHolder = ArrowPaths.sharedPath
            val reuse: Any
            path.reset()
            val rect2: RectF = ArrowPaths.sharedRect
            // Shape types not listed here fall to the else branch and get a new, empty PathHolder.
            when (item.shapeType) {
                13 -> reuse = ArrowPaths.rightArrow(item, rect)
                15 -> reuse = ArrowPaths.homePlate(item, rect)
                55 -> reuse = ArrowPaths.chevron(item, rect)
                83 -> reuse = ArrowPaths.quadArrowCallout(item, rect)
                93 -> reuse = ArrowPaths.stripedRightArrow(item, rect)
                94 -> reuse = ArrowPaths.notchedRightArrow(item, rect)
                66 -> reuse = ArrowPaths.leftArrow(item, rect)
                67 -> reuse = ArrowPaths.downArrow(item, rect)
                68 -> reuse = ArrowPaths.upArrow(item, rect)
                69 -> reuse = ArrowPaths.leftRightArrow(item, rect)
                70 -> reuse = ArrowPaths.upDownArrow(item, rect)
                76 -> reuse = ArrowPaths.quadArrow(item, rect)
                77 -> reuse = ArrowPaths.leftArrowCallout(item, rect)
                78 -> reuse = ArrowPaths.rightArrowCallout(item, rect)
                79 -> reuse = ArrowPaths.upArrowCallout(item, rect)
                80 -> reuse = ArrowPaths.downArrowCallout(item, rect)
                81 -> reuse = ArrowPaths.leftRightArrowCallout(item, rect)
                89 -> reuse = ArrowPaths.leftUpArrow(item, rect)
                91 -> reuse = ArrowPaths.bentArrow(item, rect)
                // Builds a band along the bottom whose right end turns up into a head. For a
                // 200x100 rect with defaults, length is 100, and radiusArc, arrowWidth and
                // arrowHeight are all 25. radiusArc/2 is 12 by integer division, so the stem edges
                // rise at right-37 and right-13. The head base spans right-50 to right at top+25,
                // and the tip sits at (right-25, top).
                90 -> {
                    val params: Array<Float?>? = item.adjustValues
                    val length: Int = min(rect!!.width(), rect.height())
                    val radiusArc: Int
                    val arrowHeight: Int
                    val arrowWidth: Int
                    // The fallback applies when the adjust array is missing, is not exactly three
                    // long, or has any null entry. Otherwise each value is scaled against length
                    // through Dispatcher.scaleRound.
                    if ((params == null || params.size != 3) || params.get(0) == null || params.get(1) == null || params.get(
                            2
                        ) == null
                    ) {
                        val radius: Float = length * 0.25f
                        radiusArc = Math.round(radius)
                        arrowWidth = Math.round(radius)
                        arrowHeight = Math.round(radius)
                    } else {
                        radiusArc = Dispatcher.scaleRound(params.get(0)!!, length.toFloat())
                        arrowWidth = Dispatcher.scaleRound(params.get(1)!!, length.toFloat())
                        arrowHeight = Dispatcher.scaleRound(params.get(2)!!, length.toFloat())
                    }

                    path.moveTo(rect.left.toFloat(), rect.bottom.toFloat())
                    path.lineTo(rect.left.toFloat(), (rect.bottom - radiusArc).toFloat())
                    path.lineTo(
                        (rect.right - arrowWidth - radiusArc / 2).toFloat(),
                        (rect.bottom - radiusArc).toFloat()
                    )
                    path.lineTo(
                        (rect.right - arrowWidth - radiusArc / 2).toFloat(),
                        (rect.top + arrowHeight).toFloat()
                    )
                    path.lineTo(
                        (rect.right - arrowWidth * 2).toFloat(),
                        (rect.top + arrowHeight).toFloat()
                    )
                    path.lineTo((rect.right - arrowWidth).toFloat(), rect.top.toFloat())
                    path.lineTo(rect.right.toFloat(), (rect.top + arrowHeight).toFloat())
                    path.lineTo(
                        (rect.right - arrowWidth + radiusArc / 2).toFloat(),
                        (rect.top + arrowHeight).toFloat()
                    )
                    path.lineTo(
                        (rect.right - arrowWidth + radiusArc / 2).toFloat(),
                        rect.bottom.toFloat()
                    )
                    path.close()
                    reuse = path
                }

                // Draws a ring-shaped arrow in a 100x100 frame centred on the origin and then fits
                // it to rect. With defaults, radiusArc and angleRight are round(12.5) = 13,
                // angleLeft is 180, arrowWidth is 20 and arrowHeight is 340. arrowHeight and
                // arrowWidth are used as degrees, since both are converted to radians below.
                // angleLeft is the start angle of the outer arc. The first and last adjust values
                // are scaled by 100, and the middle three by 1.6666666.
                99 -> {
                    val params: Array<Float?>? = item.adjustValues
                    val radiusArc: Int
                    val angleRight: Int
                    val arrowHeight: Int
                    val arrowWidth: Int
                    val angleLeft: Int
                    if ((params == null || params.size != 5) || params.get(0) == null || params.get(1) == null || params.get(
                            2
                        ) == null || params.get(3) == null || (params.get(4) == null)
                    ) {
                        val radius: Float = 100 * 0.125f
                        radiusArc = Math.round(radius)
                        angleRight = Math.round(radius)
                        angleLeft = 180
                        arrowWidth = 20
                        arrowHeight = 340
                    } else {
                        radiusArc = Dispatcher.scaleRound(params.get(0)!!, 100f)
                        arrowWidth = Dispatcher.scaleRound(params.get(1)!!, 1.6666666f)
                        arrowHeight = Dispatcher.scaleRound(params.get(2)!!, 1.6666666f)
                        angleLeft = Dispatcher.scaleRound(params.get(3)!!, 1.6666666f)
                        angleRight = Dispatcher.scaleRound(params.get(4)!!, 100f)
                    }
                    // The ring radius is 50 - angleRight, which is 37 with defaults. (cx, cy) is
                    // the point on that ring at arrowHeight degrees, about (34.8, -12.7) for 340
                    // degrees.
                    val triangleRadius = 50 - angleRight
                    val ringRadius = triangleRadius.toDouble()
                    val startRadians = arrowHeight * Math.PI / 180.0
                    val cy = sin(startRadians) * ringRadius
                    val cx = cos(startRadians) * ringRadius
                    val endRadians = (arrowWidth + arrowHeight) * Math.PI / 180.0

                    // 直线 y = k * x + b
                    val k = tan(endRadians)
                    // k is the slope at the angle arrowWidth + arrowHeight, which is 360 degrees
                    // with defaults, so k is about 0 there. b makes the line pass through (cx,
                    // cy).
                    val b = cy - k * cx

                    // sqrt(a^2 / (k^2 + 1)) is the horizontal part of a step of length a along a
                    // line of slope k. delY is that part for angleRight, and delX is that part for
                    // halfWidth. With k near 0 and defaults, delY is 13 and delX is 6 (13/2 by
                    // integer division).
                    var delY = sqrt(angleRight.toDouble().pow(2.0) / (k.pow(2.0) + 1.0))
                    val halfWidth = radiusArc / 2
                    var delX = sqrt(halfWidth.toDouble().pow(2.0) / (k.pow(2.0) + 1.0))

                    // Both horizontal steps are negated for start angles strictly between 90 and
                    // 270 degrees, where cos(startRadians) is negative.
                    if (arrowHeight > 90 && arrowHeight < 270) {
                        delY = -delY
                        delX = -delX
                    }

                    val x = cx + delX
                    // tp1 and tp2 come from ArrowPaths.angleOf at the two points on the line
                    // either side of (cx, cy). They serve as the end of the outer arc and the
                    // start of the inner arc.
                    val tp1 = ArrowPaths.angleOf(x, k * x + b)
                    val x2 = cx - delX
                    val tp2 = ArrowPaths.angleOf(x2, k * x2 + b)

                    // 外圆弧
                    val outerStart = (angleRight - halfWidth - 50).toFloat()
                    val outerEnd = (triangleRadius + halfWidth).toFloat()
                    rect2.set(outerStart, outerStart, outerEnd, outerEnd)
                    val startAngle = angleLeft.toDouble()
                    // Adding 360 before % 360 turns a negative difference into a positive sweep.
                    // For example, tp1 = 20 and angleLeft = 180 give a sweep of 200.
                    path.arcTo(
                        rect2, angleLeft.toFloat(),
                        (tp1 - startAngle + 360.0).toFloat() % 360.0f
                    )

                    // 箭头三角形
                    val x3 = cx + delY
                    // With defaults, the base points of the head sit at about x = cx ± 13 near y =
                    // -12.7, and the tip lies on the ring at 360 degrees, about (37, 0).
                    path.lineTo(x3.toFloat(), (x3 * k + b).toFloat())
                    path.lineTo(
                        (cos(endRadians) * ringRadius).toFloat(),
                        (sin(endRadians) * ringRadius).toFloat()
                    )
                    val x4 = cx - delY
                    path.lineTo(x4.toFloat(), (k * x4 + b).toFloat())

                    // 内圆弧，反向
                    val innerStart = (angleRight + halfWidth - 50).toFloat()
                    val innerEnd = (triangleRadius - halfWidth).toFloat()
                    rect2.set(innerStart, innerStart, innerEnd, innerEnd)
                    // Subtracting 360 before % 360 keeps this sweep negative, so the inner arc
                    // runs back from tp2 toward angleLeft. For example, tp2 = 20 and angleLeft =
                    // 180 give -200.
                    path.arcTo(
                        rect2, tp2.toFloat(), (startAngle - tp2 - 360.0).toFloat() % 360.0f
                    )

                    path.close()

                    // 按 100*100 绘制后缩放到目标区域
                    val scaleMatrix: Matrix = Matrix()
                    // A 200x100 rect scales x by 2 and y by 1. The offset then moves the origin to
                    // the rect's centre, which is (100, 50) for a rect at 0, 0.
                    scaleMatrix.postScale(rect!!.width() / 100f, rect.height() / 100f)
                    path.transform(scaleMatrix)
                    path.offset(rect.centerX().toFloat(), rect.centerY().toFloat())
                    reuse = path
                }

                // Builds an outline with a head at each end of a band near the bottom, plus a
                // middle stretch produced by helper calls. Defaults use 0.225 of the shorter side.
                // For length 200, headWidth and headLength are 45 and stemHalf is round(22.5) =
                // 23. In the adjusted branch, stemHalf is half of the first value times length.
                182 -> {
                    val params: Array<Float?>? = item.adjustValues
                    val length: Int = min(rect!!.width(), rect.height())
                    var stemHalf: Int
                    val headWidth: Int
                    var headLength: Int
                    if ((params == null || params.size != 3) || params.get(0) == null || params.get(1) == null || params.get(
                            2
                        ) == null
                    ) {
                        val radius: Float = length * 0.225f
                        stemHalf = Math.round(radius / 2.0f)
                        headWidth = Math.round(radius)
                        headLength = Math.round(radius)
                    } else {
                        val size = length.toFloat()
                        stemHalf = Math.round(params.get(0)!! * size / 2.0f)
                        headWidth = Dispatcher.scaleRound(params.get(1)!!, size)
                        headLength = Dispatcher.scaleRound(params.get(2)!!, size)
                        // Clamps apply only to adjusted values, in this order. First, stemHalf may
                        // not exceed headWidth. Next, when headWidth + headLength exceeds the
                        // width, headLength becomes length/2 - headWidth. Last, when 2*headWidth +
                        // headLength exceeds the height, headLength becomes height - 2*headWidth.
                        // So with height 100, headWidth 40 and headLength 30, headLength drops to
                        // 20.
                        if (stemHalf > headWidth) {
                            stemHalf = headWidth
                        }
                        if (headWidth + headLength > rect.width()) {
                            headLength = length / 2 - headWidth
                        }
                        val headSpan = headWidth * 2
                        if (headSpan + headLength > rect.height()) {
                            headLength = rect.height() - headSpan
                        }
                    }
                    // The left head's base is at x = left + headLength and spans from bottom up to
                    // bottom - 2*headWidth, with its tip at (left, bottom - headWidth). The stem
                    // edges sit stemHalf above and below the line y = bottom - headWidth.
                    path.moveTo((rect.left + headLength).toFloat(), (rect.bottom - headWidth + stemHalf).toFloat())
                    path.lineTo((rect.left + headLength).toFloat(), rect.bottom.toFloat())
                    path.lineTo(rect.left.toFloat(), (rect.bottom - headWidth).toFloat())
                    val headSpan = headWidth * 2
                    path.lineTo((rect.left + headLength).toFloat(), (rect.bottom - headSpan).toFloat())
                    // The nested PathSteps.lineToNext calls each receive path and return a float.
                    // The next call, and finally this lineTo, use that float as an x coordinate.
                    // The innermost call starts from x = left + headLength.
                    path.lineTo(
                        PathSteps.lineToNext(
                            path,
                            PathSteps.lineToNext(
                                path,
                                PathSteps.lineToNext(
                                    path,
                                    (rect.left + headLength).toFloat(),
                                    rect.bottom - headWidth - stemHalf,
                                    rect,
                                    stemHalf
                                ),
                                rect.bottom - headWidth - stemHalf,
                                rect,
                                stemHalf
                            ),
                            rect.top + headLength,
                            rect,
                            headWidth
                        ),
                        (rect.top + headLength).toFloat()
                    )
                    // The same nesting with Outlined.lineToStep starts from rect.centerX() and
                    // rect.top. Its result is the x of the point at y = bottom - headWidth -
                    // stemHalf.
                    path.lineTo(
                        Outlined.lineToStep(
                            path,
                            Outlined.lineToStep(
                                path,
                                Outlined.lineToStep(path, rect.centerX().toFloat(), rect.top, rect, headWidth),
                                rect.top + headLength,
                                rect,
                                stemHalf
                            ),
                            rect.top + headLength,
                            rect,
                            stemHalf
                        ),
                        (rect.bottom - headWidth - stemHalf).toFloat()
                    )
                    // The right head mirrors the left one: base at right - headLength and tip at
                    // (right, bottom - headWidth). The path closes back at the lower stem edge
                    // where it began.
                    path.lineTo((rect.right - headLength).toFloat(), (rect.bottom - headWidth - stemHalf).toFloat())
                    path.lineTo((rect.right - headLength).toFloat(), (rect.bottom - headSpan).toFloat())
                    path.lineTo(rect.right.toFloat(), (rect.bottom - headWidth).toFloat())
                    path.lineTo((rect.right - headLength).toFloat(), rect.bottom.toFloat())
                    path.lineTo((rect.right - headLength).toFloat(), (rect.bottom - headWidth + stemHalf).toFloat())
                    path.close()
                    reuse = path
                }

                // Builds a U-turn arrow. A band of thickness radiusArc rises on the left, rounds
                // the top corners and comes down on the right into a downward head whose tip lies
                // rectBottom below top. For a 100x100 rect with defaults, radiusArc, arrowWidth
                // and arrowHeight are 25, angle2Arc is round(43.75) = 44 and rectBottom is 75. The
                // head base is then at y = 50 and the tip at (75, 75).
                101 -> {
                    val params: Array<Float?>? = item.adjustValues
                    val length: Int = min(rect!!.width(), rect.height())
                    var radiusArc: Int
                    val angle2Arc: Int
                    var rectBottom: Int
                    var arrowHeight: Int
                    val arrowWidth: Int
                    if ((params == null || params.size != 5) || params.get(0) == null || params.get(1) == null || params.get(
                            2
                        ) == null || params.get(3) == null || (params.get(4) == null)
                    ) {
                        val radius: Float = length * 0.25f
                        radiusArc = Math.round(radius)
                        arrowWidth = Math.round(radius)
                        arrowHeight = Math.round(radius)
                        angle2Arc = Math.round(length * 0.4375f)
                        rectBottom = Math.round(rect.height() * 0.75f)
                    } else {
                        radiusArc = Dispatcher.scaleRound(params.get(0)!!, length.toFloat())
                        arrowWidth = Dispatcher.scaleRound(params.get(1)!!, length.toFloat())
                        arrowHeight = Dispatcher.scaleRound(params.get(2)!!, length.toFloat())
                        angle2Arc = Dispatcher.scaleRound(params.get(3)!!, length.toFloat())
                        rectBottom = Dispatcher.scaleRound(params.get(4)!!, rect.height().toFloat())
                        // Adjusted values are clamped in order. radiusArc is limited to
                        // 2*arrowWidth, and rectBottom is raised to fit angle2Arc + arrowHeight.
                        // rectBottom is then capped at the rect height, with arrowHeight shrunk to
                        // match. Finally, arrowHeight is cut so the head base starts at least
                        // radiusArc below top.
                        if (radiusArc > arrowWidth * 2) {
                            radiusArc = arrowWidth * 2
                        }
                        if (angle2Arc + arrowHeight >= rectBottom) {
                            rectBottom = angle2Arc + arrowHeight
                        }
                        if (rectBottom > rect.height()) {
                            rectBottom = rect.height()
                            arrowHeight = rectBottom - angle2Arc
                        }
                        if (rectBottom - arrowHeight < radiusArc) {
                            arrowHeight = rectBottom - radiusArc
                        }
                    }
                    path.moveTo(rect.left.toFloat(), rect.bottom.toFloat())
                    path.lineTo(rect.left.toFloat(), (rect.top + angle2Arc).toFloat())
                    // arcSize is twice angle2Arc, the diameter of the outer corner arcs, so
                    // angle2Arc acts as the outer corner radius.
                    val arcSize = angle2Arc * 2
                    rect2.set(
                        rect.left.toFloat(),
                        rect.top.toFloat(),
                        (rect.left + arcSize).toFloat(),
                        (rect.top + arcSize).toFloat()
                    )
                    path.arcTo(rect2, 180f, 90f)
                    val halfRadius = radiusArc / 2
                    path.lineTo(
                        (rect.right - arrowWidth + halfRadius - angle2Arc).toFloat(),
                        rect.top.toFloat()
                    )
                    val arcRight = rect.right - arrowWidth + halfRadius
                    rect2.set(
                        (arcRight - arcSize).toFloat(),
                        rect.top.toFloat(),
                        arcRight.toFloat(),
                        (rect.top + arcSize).toFloat()
                    )
                    path.arcTo(rect2, 270f, 90f)
                    path.lineTo(
                        (rect.right - arrowWidth + halfRadius).toFloat(),
                        (rect.top + rectBottom - arrowHeight).toFloat()
                    )
                    path.lineTo(
                        rect.right.toFloat(),
                        (rect.top + rectBottom - arrowHeight).toFloat()
                    )
                    path.lineTo(
                        (rect.right - arrowWidth).toFloat(),
                        (rect.top + rectBottom).toFloat()
                    )
                    path.lineTo(
                        (rect.right - arrowWidth * 2).toFloat(),
                        (rect.top + rectBottom - arrowHeight).toFloat()
                    )
                    path.lineTo(
                        (rect.right - arrowWidth - halfRadius).toFloat(),
                        (rect.top + rectBottom - arrowHeight).toFloat()
                    )
                    // Inner corners are rounded only when the outer radius angle2Arc is at least
                    // the band width radiusArc. Their radius is the difference, 44 - 25 = 19 with
                    // defaults, drawn with -90 sweeps. Otherwise the inner corners are square.
                    if (angle2Arc >= radiusArc) {
                        path.lineTo(
                            (rect.right - arrowWidth - halfRadius).toFloat(),
                            (rect.top + angle2Arc).toFloat()
                        )
                        val innerRight = rect.right - arrowWidth - halfRadius
                        val innerSize = (angle2Arc - radiusArc) * 2
                        val innerTop = rect.top + radiusArc
                        rect2.set(
                            (innerRight - innerSize).toFloat(),
                            innerTop.toFloat(),
                            innerRight.toFloat(),
                            (innerTop + innerSize).toFloat()
                        )
                        path.arcTo(rect2, 0f, -90f)
                        path.lineTo(
                            (rect.right - arrowWidth + halfRadius - angle2Arc).toFloat(),
                            (rect.top + radiusArc).toFloat()
                        )
                        path.lineTo(
                            (rect.left + angle2Arc).toFloat(),
                            (rect.top + radiusArc).toFloat()
                        )
                        val innerLeft = rect.left + radiusArc
                        val innerTop2 = rect.top + radiusArc
                        rect2.set(
                            innerLeft.toFloat(),
                            innerTop2.toFloat(),
                            (innerLeft + innerSize).toFloat(),
                            (innerTop2 + innerSize).toFloat()
                        )
                        path.arcTo(rect2, 270f, -90f)
                        path.lineTo(
                            (rect.left + radiusArc).toFloat(),
                            (rect.top + angle2Arc).toFloat()
                        )
                    } else {
                        path.lineTo(
                            (rect.right - arrowWidth - halfRadius).toFloat(),
                            (rect.top + radiusArc).toFloat()
                        )
                        path.lineTo(
                            (rect.left + radiusArc).toFloat(),
                            (rect.top + radiusArc).toFloat()
                        )
                    }
                    // Both branches end on the inner left edge, x = left + radiusArc, which runs
                    // down to bottom before the path closes back to (left, bottom).
                    path.lineTo((rect.left + radiusArc).toFloat(), rect.bottom.toFloat())
                    path.close()
                    reuse = path
                }

                // Builds a curved arrow as two closed paths: the plain band first and the piece
                // with the head second. Both are cut from ellipses twice the rect's width whose
                // centre lies on the right edge. For a 100x200 rect with defaults, angle1Arc and
                // angle2Arc are 25 and rectHeight is 50. That gives halfHeight 25, halfArc 12 and
                // arcHeight 200 - 25 - 12 = 163.
                102 -> {
                    val paths: ArrayList<PathHolder?> = ArrayList<PathHolder?>(2)
                    val params: Array<Float?>? = item.adjustValues
                    val path1: PathHolder = PathHolder()
                    val length: Int = min(rect!!.width(), rect.height())
                    val angle1Arc: Int
                    val angle2Arc: Int
                    val rectHeight: Int
                    if ((params == null || params.size != 3) || params.get(0) == null || params.get(1) == null || params.get(
                            2
                        ) == null
                    ) {
                        val radius: Float = length * 0.25f
                        angle1Arc = Math.round(radius)
                        rectHeight = Math.round(length * 0.5f)
                        angle2Arc = Math.round(radius)
                    } else {
                        angle1Arc = Dispatcher.scaleRound(params.get(0)!!, length.toFloat())
                        rectHeight = Dispatcher.scaleRound(params.get(1)!!, length.toFloat())
                        angle2Arc = Dispatcher.scaleRound(params.get(2)!!, length.toFloat())
                    }
                    // Because arcWidth is twice the width, only the left half of each ellipse
                    // falls inside the rect. The second ellipse is the first moved down by
                    // angle1Arc, which sets the band's thickness.
                    val arcWidth = rect.width() * 2
                    val halfHeight = rectHeight / 2
                    val halfArc = angle1Arc / 2
                    val arcHeight = rect.bottom - halfHeight - halfArc - rect.top
                    // path1 goes from the ellipse's top point (right, top) a quarter turn back to
                    // its leftmost point. It then drops by angle1Arc and follows the lower ellipse
                    // back up to (right, top + angle1Arc).
                    path1.moveTo(rect.right.toFloat(), rect.top.toFloat())
                    rect2.set(
                        rect.left.toFloat(),
                        rect.top.toFloat(),
                        (rect.left + arcWidth).toFloat(),
                        (rect.top + arcHeight).toFloat()
                    )
                    path1.arcTo(rect2, 270f, -90f)
                    val halfArcHeight = arcHeight / 2
                    path1.lineTo(rect.left.toFloat(), (rect.top + halfArcHeight + angle1Arc).toFloat())
                    rect2.set(
                        rect.left.toFloat(),
                        (rect.top + angle1Arc).toFloat(),
                        (rect.left + arcWidth).toFloat(),
                        (rect.top + arcHeight + angle1Arc).toFloat()
                    )
                    path1.arcTo(rect2, 180f, 90f)
                    path1.close()
                    paths.add(path1)
                    val path2: PathHolder = PathHolder()
                    path2.moveTo(rect.left.toFloat(), (rect.top + halfArcHeight).toFloat())
                    val radiusWidth = (arcWidth / 2).toDouble()
                    val radiusHeight = angle2Arc.toDouble()
                    // Despite its name, x is the vertical distance below the ellipse centre where
                    // the ellipse reaches right - angle2Arc. It equals b*sqrt(1 - h^2/a^2), with a
                    // = width, b = halfArcHeight and h = angle2Arc. Defaults give 81*sqrt(0.9375),
                    // about 78.4. atan(78.4/25) is then about 72.3 degrees, which truncates to 72.
                    val x = sqrt(
                        (radiusWidth.pow(2.0) - radiusHeight.pow(2.0)) * halfArcHeight.toDouble()
                            .pow(2.0) / radiusWidth.pow(2.0)
                    )
                    val angle = (atan(x / radiusHeight) * 180.0 / Math.PI).toInt()
                    rect2.set(
                        rect.left.toFloat(),
                        rect.top.toFloat(),
                        (rect.left + arcWidth).toFloat(),
                        (rect.top + arcHeight).toFloat()
                    )
                    path2.arcTo(rect2, 180f, (-angle).toFloat())
                    val offset = x.toInt()
                    // The arc's end is moved onto the exact point (right - angle2Arc, top +
                    // halfArcHeight + offset), so the head's base lines up with x = right -
                    // angle2Arc however closely the truncated angle tracks the ellipse.
                    path2.setLastPoint((rect.right - angle2Arc).toFloat(), (rect.top + halfArcHeight + offset).toFloat())
                    path2.lineTo(
                        (rect.right - angle2Arc).toFloat(),
                        (rect.top + halfArcHeight + offset + halfArc - halfHeight).toFloat()
                    )
                    // The head's base spans halfHeight either side of the band's centre, and its
                    // tip is at (right, bottom - halfHeight). Defaults give base y from 146 to 196
                    // and a tip at (100, 175).
                    path2.lineTo(rect.right.toFloat(), (rect.bottom - halfHeight).toFloat())
                    path2.lineTo(
                        (rect.right - angle2Arc).toFloat(),
                        (rect.top + halfArcHeight + offset + halfArc + halfHeight).toFloat()
                    )
                    path2.lineTo(
                        (rect.right - angle2Arc).toFloat(),
                        IntMath.sumFour(rect.top, halfArcHeight, offset, angle1Arc).toFloat()
                    )
                    rect2.set(
                        rect.left.toFloat(),
                        (rect.top + angle1Arc).toFloat(),
                        (rect.left + arcWidth).toFloat(),
                        (rect.top + arcHeight + angle1Arc).toFloat()
                    )
                    // The lower ellipse is traced from 180 - angle back to 180 degrees, ending on
                    // the left edge, before the path closes.
                    path2.arcTo(rect2, (180 - angle).toFloat(), angle.toFloat())
                    path2.close()
                    paths.add(path2)
                    reuse = paths
                }

                // Horizontal mirror of type 102. The ellipses now extend left from the right edge,
                // and the head points left with its tip at (left, bottom - halfHeight). The list
                // holds the head piece first and the plain band second.
                103 -> {
                    val params1: Array<Float?>? = item.adjustValues
                    val paths1: ArrayList<PathHolder?> = ArrayList<PathHolder?>(2)
                    val path3: PathHolder = PathHolder()
                    val length: Int = min(rect!!.width(), rect.height())
                    val angle3Arc: Int
                    val angle4Arc: Int
                    val rectHeight: Int
                    if ((params1 == null || params1.size != 3) || params1.get(0) == null || params1.get(1) == null || params1.get(
                            2
                        ) == null
                    ) {
                        val radius: Float = length * 0.25f
                        angle3Arc = Math.round(radius)
                        rectHeight = Math.round(length * 0.5f)
                        angle4Arc = Math.round(radius)
                    } else {
                        angle3Arc = Dispatcher.scaleRound(params1.get(0)!!, length.toFloat())
                        rectHeight = Dispatcher.scaleRound(params1.get(1)!!, length.toFloat())
                        angle4Arc = Dispatcher.scaleRound(params1.get(2)!!, length.toFloat())
                    }
                    val arcWidth = rect.width() * 2
                    val halfHeight = rectHeight / 2
                    val halfArc = angle3Arc / 2
                    val arcHeight = rect.bottom - halfHeight - halfArc - rect.top
                    val halfArcHeight = arcHeight / 2
                    // Uses the same offset formula as type 102. Here the arc starts at 0 degrees,
                    // the ellipse's right point, and sweeps +abs toward the left before
                    // setLastPoint snaps its end to left + angle4Arc.
                    path3.moveTo(rect.right.toFloat(), (rect.top + halfArcHeight).toFloat())
                    val radiusWidth = (arcWidth / 2).toDouble()
                    val radiusHeight = angle4Arc.toDouble()
                    val x = sqrt(
                        (radiusWidth.pow(2.0) - radiusHeight.pow(2.0)) * halfArcHeight.toDouble()
                            .pow(2.0) / radiusWidth.pow(2.0)
                    )
                    val abs = (atan(x / radiusHeight) * 180.0 / Math.PI).toInt()
                    rect2.set(
                        (rect.right - arcWidth).toFloat(),
                        rect.top.toFloat(),
                        rect.right.toFloat(),
                        (rect.top + arcHeight).toFloat()
                    )
                    val sweep = abs.toFloat()
                    path3.arcTo(rect2, 0f, sweep)
                    val offset = x.toInt()
                    path3.setLastPoint((rect.left + angle4Arc).toFloat(), (rect.top + halfArcHeight + offset).toFloat())
                    path3.lineTo(
                        (rect.left + angle4Arc).toFloat(),
                        (rect.top + halfArcHeight + offset + halfArc - halfHeight).toFloat()
                    )
                    path3.lineTo(rect.left.toFloat(), (rect.bottom - halfHeight).toFloat())
                    path3.lineTo(
                        (rect.left + angle4Arc).toFloat(),
                        (rect.top + halfArcHeight + offset + halfArc + halfHeight).toFloat()
                    )
                    path3.lineTo(
                        (rect.left + angle4Arc).toFloat(),
                        IntMath.sumFour(rect.top, halfArcHeight, offset, angle3Arc).toFloat()
                    )
                    rect2.set(
                        (rect.right - arcWidth).toFloat(),
                        (rect.top + angle3Arc).toFloat(),
                        rect.right.toFloat(),
                        (rect.top + arcHeight + angle3Arc).toFloat()
                    )
                    path3.arcTo(rect2, sweep, (-abs).toFloat())
                    path3.close()
                    paths1.add(path3)
                    val path4: PathHolder = PathHolder()
                    // path4 is the plain band. It runs along the upper ellipse from its top point
                    // (left, top) a quarter turn to (right, top + halfArcHeight), drops by
                    // angle3Arc and returns along the lower ellipse.
                    path4.moveTo(rect.left.toFloat(), rect.top.toFloat())
                    rect2.set(
                        (rect.right - arcWidth).toFloat(),
                        rect.top.toFloat(),
                        rect.right.toFloat(),
                        (rect.top + arcHeight).toFloat()
                    )
                    path4.arcTo(rect2, 270f, 90f)
                    path4.lineTo(rect.right.toFloat(), (rect.top + halfArcHeight + angle3Arc).toFloat())
                    rect2.set(
                        (rect.right - arcWidth).toFloat(),
                        (rect.top + angle3Arc).toFloat(),
                        rect.right.toFloat(),
                        (rect.top + arcHeight + angle3Arc).toFloat()
                    )
                    path4.arcTo(rect2, 0f, -90f)
                    path4.close()
                    paths1.add(path4)
                    reuse = paths1
                }

                // Vertical variant built from tall ellipses centred on the top edge, spanning top
                // - height to top + height, with a horizontal semi-axis of startX. The first piece
                // carries a head pointing up with its tip at (right - halfHead, top), and the
                // second is the plain band. For a 100x100 rect with defaults, angle5Arc and
                // angle6Arc are 25 and headSize is 50. So halfHead is 25, halfArc is 12 and startX
                // is (100 - 25 - 12)/2 = 31.
                104 -> {
                    val paths2: ArrayList<PathHolder?> = ArrayList<PathHolder?>(2)
                    val params2: Array<Float?>? = item.adjustValues
                    val path5: PathHolder = PathHolder()
                    val length: Int = min(rect!!.width(), rect.height())
                    val angle5Arc: Int
                    val angle6Arc: Int
                    val headSize: Int
                    if ((params2 == null || params2.size != 3) || params2.get(0) == null || params2.get(1) == null || params2.get(
                            2
                        ) == null
                    ) {
                        val radius: Float = length * 0.25f
                        angle5Arc = Math.round(radius)
                        headSize = Math.round(length * 0.5f)
                        angle6Arc = Math.round(radius)
                    } else {
                        angle5Arc = Dispatcher.scaleRound(params2.get(0)!!, length.toFloat())
                        headSize = Dispatcher.scaleRound(params2.get(1)!!, length.toFloat())
                        angle6Arc = Dispatcher.scaleRound(params2.get(2)!!, length.toFloat())
                    }
                    val width = rect.width()
                    val halfHead = headSize / 2
                    val halfArc = angle5Arc / 2
                    val startX = (width - halfHead - halfArc) / 2
                    val height = rect.height()
                    path5.moveTo((rect.left + startX).toFloat(), rect.bottom.toFloat())
                    val ellipseHeight = height.toDouble()
                    val headOffset = angle6Arc.toDouble()
                    // x is the horizontal offset from the ellipse centre where the ellipse reaches
                    // y = top + angle6Arc, equal to startX*sqrt(1 - h^2/H^2) with H = height and h
                    // = angle6Arc. Defaults give 31*sqrt(0.9375), about 30.0. The angle is
                    // atan(30.0/25), about 50.2, which truncates to 50.
                    val x = sqrt(
                        (ellipseHeight.pow(2.0) - headOffset.pow(2.0)) * startX.toDouble()
                            .pow(2.0) / ellipseHeight.pow(2.0)
                    )
                    val angle = (atan(x / headOffset) * 180.0 / Math.PI).toInt()
                    val arcWidth = startX * 2
                    rect2.set(
                        rect.left.toFloat(),
                        (rect.top - height).toFloat(),
                        (rect.left + arcWidth).toFloat(),
                        (rect.top + height).toFloat()
                    )
                    path5.arcTo(rect2, 90f, (-angle).toFloat())
                    val startPoint = (rect.left + startX).toFloat()
                    val offset = x.toFloat()
                    // The arc's end snaps to (left + startX + offset, top + angle6Arc), the inner
                    // base corner of the head. offset stays a float here, whereas types 102 and
                    // 103 truncate it to Int.
                    path5.setLastPoint(startPoint + offset, (rect.top + angle6Arc).toFloat())
                    val tipBase = rect.left + startX + offset
                    val halfArcF = halfArc.toFloat()
                    val halfHeadF = halfHead.toFloat()
                    path5.lineTo(tipBase + halfArcF - halfHeadF, (rect.top + angle6Arc).toFloat())
                    // The head's base runs halfHead either side of the band's centre at y = top +
                    // angle6Arc, with the tip at (right - halfHead, top).
                    path5.lineTo((rect.right - halfHead).toFloat(), rect.top.toFloat())
                    path5.lineTo(
                        rect.left + startX + offset + halfArcF + halfHeadF,
                        (rect.top + angle6Arc).toFloat()
                    )
                    path5.lineTo(rect.left + startX + offset + angle5Arc, (rect.top + angle6Arc).toFloat())
                    rect2.set(
                        (rect.left + angle5Arc).toFloat(),
                        (rect.top - height).toFloat(),
                        (rect.left + arcWidth + angle5Arc).toFloat(),
                        (rect.top + height).toFloat()
                    )
                    path5.arcTo(rect2, (90 - angle).toFloat(), angle.toFloat())
                    path5.close()
                    paths2.add(path5)
                    // path6 is the plain band. It runs from (left, top) down the outer ellipse to
                    // its bottom point, across by angle5Arc, and back up the inner ellipse shifted
                    // right by angle5Arc.
                    val path6: PathHolder = PathHolder()
                    path6.moveTo(rect.left.toFloat(), rect.top.toFloat())
                    rect2.set(
                        rect.left.toFloat(),
                        (rect.top - height).toFloat(),
                        (rect.left + arcWidth).toFloat(),
                        (rect.top + height).toFloat()
                    )
                    path6.arcTo(rect2, 180f, -90f)
                    path6.lineTo((rect.left + startX + angle5Arc).toFloat(), rect.bottom.toFloat())
                    rect2.set(
                        (rect.left + angle5Arc).toFloat(),
                        (rect.top - height).toFloat(),
                        (rect.left + arcWidth + angle5Arc).toFloat(),
                        (rect.top + height).toFloat()
                    )
                    path6.arcTo(rect2, 90f, 90f)
                    path6.close()
                    paths2.add(path6)
                    reuse = paths2
                }

                // Mirror of type 104 across the horizontal. The ellipses are centred on the bottom
                // edge, spanning top to top + 2*height. The plain band comes first, and the second
                // piece ends in a head pointing down with its tip at (right - halfHead, bottom).
                105 -> {
                    val params3: Array<Float?>? = item.adjustValues
                    val paths3: ArrayList<PathHolder?> = ArrayList<PathHolder?>(2)
                    val path7: PathHolder = PathHolder()
                    val length: Int = min(rect!!.width(), rect.height())
                    val angle7Arc: Int
                    val angle8Arc: Int
                    val angle9Arc: Int
                    if ((params3 == null || params3.size != 3) || params3.get(0) == null || params3.get(1) == null || params3.get(
                            2
                        ) == null
                    ) {
                        val radius: Float = length * 0.25f
                        angle7Arc = Math.round(radius)
                        angle8Arc = Math.round(length * 0.5f)
                        angle9Arc = Math.round(radius)
                    } else {
                        angle7Arc = Dispatcher.scaleRound(params3.get(0)!!, length.toFloat())
                        angle8Arc = Dispatcher.scaleRound(params3.get(1)!!, length.toFloat())
                        angle9Arc = Dispatcher.scaleRound(params3.get(2)!!, length.toFloat())
                    }
                    val width = rect.width()
                    val halfHead = angle8Arc / 2
                    val halfArc = angle7Arc / 2
                    val startX = (width - halfHead - halfArc) / 2
                    val height = rect.height()
                    // path7 runs from (left, bottom) up the outer ellipse to its top point, across
                    // by angle7Arc, and back down the inner ellipse shifted right by angle7Arc.
                    path7.moveTo(rect.left.toFloat(), rect.bottom.toFloat())
                    val arcWidth = startX * 2
                    val arcHeight = height * 2
                    rect2.set(
                        rect.left.toFloat(),
                        rect.top.toFloat(),
                        (rect.left + arcWidth).toFloat(),
                        (rect.top + arcHeight).toFloat()
                    )
                    path7.arcTo(rect2, 180f, 90f)
                    path7.lineTo((rect.left + startX + angle7Arc).toFloat(), rect.top.toFloat())
                    rect2.set(
                        (rect.left + angle7Arc).toFloat(),
                        rect.top.toFloat(),
                        (rect.left + arcWidth + angle7Arc).toFloat(),
                        (rect.top + arcHeight).toFloat()
                    )
                    path7.arcTo(rect2, 270f, -90f)
                    path7.close()
                    paths3.add(path7)
                    val path8: PathHolder = PathHolder()
                    path8.moveTo((rect.left + startX).toFloat(), rect.top.toFloat())
                    val ellipseHeight = height.toDouble()
                    val headOffset = angle9Arc.toDouble()
                    // gradient is the horizontal offset where the ellipse reaches y = bottom -
                    // angle9Arc, found with the same formula as types 102 to 104. The arc below
                    // starts at 270 degrees, the top point, and sweeps +angle toward that point.
                    val gradient = sqrt(
                        (ellipseHeight.pow(2.0) - headOffset.pow(2.0)) * startX.toDouble()
                            .pow(2.0) / ellipseHeight.pow(2.0)
                    )
                    val angle = (atan(gradient / headOffset) * 180.0 / Math.PI).toInt()
                    rect2.set(
                        rect.left.toFloat(),
                        rect.top.toFloat(),
                        (rect.left + arcWidth).toFloat(),
                        (rect.top + arcHeight).toFloat()
                    )
                    path8.arcTo(rect2, 270f, angle.toFloat())
                    val startPoint = (rect.left + startX).toFloat()
                    val offset = gradient.toFloat()
                    path8.setLastPoint(startPoint + offset, (rect.bottom - angle9Arc).toFloat())
                    val tipBase = rect.left + startX + offset
                    val halfArcF = halfArc.toFloat()
                    val halfHeadF = halfHead.toFloat()
                    path8.lineTo(tipBase + halfArcF - halfHeadF, (rect.bottom - angle9Arc).toFloat())
                    path8.lineTo((rect.right - halfHead).toFloat(), rect.bottom.toFloat())
                    path8.lineTo(
                        rect.left + startX + offset + halfArcF + halfHeadF,
                        (rect.bottom - angle9Arc).toFloat()
                    )
                    path8.lineTo(rect.left + startX + offset + angle7Arc, (rect.bottom - angle9Arc).toFloat())
                    rect2.set(
                        (rect.left + angle7Arc).toFloat(),
                        rect.top.toFloat(),
                        (rect.left + arcWidth + angle7Arc).toFloat(),
                        (rect.top + arcHeight).toFloat()
                    )
                    // The inner arc starts at angle + 270 and sweeps back by angle to its top
                    // point before the path closes.
                    path8.arcTo(rect2, (angle + 270).toFloat(), (-angle).toFloat())
                    path8.close()
                    paths3.add(path8)
                    reuse = paths3
                }

                else -> reuse = PathHolder()
            }

            return reuse
        }


        /**
         * Maps a fill's child elements to a shape code. A "lin" child gives 7. A "path" child
         * whose path attribute is circle, rect or shape, in any case, gives 4, 5 or 6. Everything
         * else gives 7, including a path child with another value or no attribute.
         */
        @JvmStatic
        fun parseShapeType(autoShape: Element): Byte {
            val line: Element? = autoShape.element("lin")
            if (line != null) {
                return 7
            }

            val path: Element? = autoShape.element("path")
            if (path != null) {
                val type: String? = path.attributeValue("path")
                if ("circle".equals(type, ignoreCase = true)) {
                    return 4
                } else if ("rect".equals(type, ignoreCase = true)) {
                    return 5
                } else if ("shape".equals(type, ignoreCase = true)) {
                    return 6
                }
            }

            return 7
        }

        /**
         * Maps fillToRect edges, given in 1/100000 units, to a position code, and the first
         * matching test wins. r = b = 100000 gives 0, l = b gives 1, r = t gives 2 and l = t gives
         * 3. All four at 50000 gives 4. A null element or any other combination also gives 0.
         */
        @JvmStatic
        fun parseFillToRectPosition(fillToRect: Element?): Int {
            var position: Int = 0
            if (fillToRect != null) {
                val l: String? = fillToRect.attributeValue("l")
                val t: String? = fillToRect.attributeValue("t")
                val r: String? = fillToRect.attributeValue("r")
                val b: String? = fillToRect.attributeValue("b")
                // Values are compared as exact strings, so "100000" matches but "100000.0" does
                // not, and ignoreCase has no effect on digits.
                if ("100000".equals(r, ignoreCase = true) && "100000".equals(b, ignoreCase = true)) {
                    position = 0
                } else if ("100000".equals(l, ignoreCase = true) && "100000".equals(
                        b,
                        ignoreCase = true
                    )
                ) {
                    position = 1
                } else if ("100000".equals(r, ignoreCase = true) && "100000".equals(
                        t,
                        ignoreCase = true
                    )
                ) {
                    position = 2
                } else if ("100000".equals(l, ignoreCase = true) && "100000".equals(
                        t,
                        ignoreCase = true
                    )
                ) {
                    position = 3
                } else if ("50000".equals(l, ignoreCase = true) && "50000".equals(
                        t,
                        ignoreCase = true
                    ) && "50000".equals(r, ignoreCase = true) && "50000".equals(b, ignoreCase = true)
                ) {
                    position = 4
                }
            }
            return position
        }

        /**
         * Returns the first direct child of the toolbar that is a TextView with equal text; nested
         * views are not searched. TextUtils.equals compares characters, so a String matches styled
         * text holding the same characters.
         */
        @JvmStatic
        fun findTextViewWithText(toolbar: MaterialToolbar, text: CharSequence?): TextView? {
            for (i in 0..<toolbar.childCount) {
                val childAt: View = toolbar.getChildAt(i)
                if (childAt is TextView) {
                    if (TextUtils.equals(childAt.text, text)) {
                        return childAt
                    }
                }
            }
            return null
        }

        /**
         * Tests bit i of b. For example, b = 5 (binary 101) gives true for i = 0 and i = 2, and
         * false for i = 1.
         */
        @JvmStatic
        fun isBitSet(b: Byte, i: Int): Boolean {
            return ((1L shl i) and b.toLong()) != 0L
        }

        /**
         * Returns a uniform value in the closed range first..last, working around nextInt's
         * exclusive upper bound. For 3..5, the first branch calls nextInt(3, 6) and yields 3, 4 or
         * 5.
         */
        @JvmStatic
        fun randomInRange(random: Random.Default, range: IntInterval): Int {
            // An empty range such as 5..4 throws here, before any draw.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            var first = range.first
            var last = range.last
            val nextInt: Int
            if (last < Int.MAX_VALUE) {
                last++
                nextInt = random.nextInt(first, last)
            } else if (first > Int.MIN_VALUE) {
                first--
                nextInt = random.nextInt(first, last) + 1
            } else {
                // Only the full Int range reaches here, where every nextInt() value is in range.
                nextInt = random.nextInt()
            }
            return nextInt
        }


        /**
         * Each Lottie factory parses a keyframe list from reader into the composition with a value
         * parser and a scale factor, then wraps it in the matching animatable type. Anchor values
         * use a factor of 1.0, so they stay as written.
         */
        @JvmStatic
        fun createAnchorKeyframes(
            reader: a_2,
            composition: Composition
        ): AnchorKeyframes {
            return AnchorKeyframes(KeyframeListParser.parse(reader, composition, 1.0f, AnchorValueParser.INSTANCE))
        }

        /**
         * The factor is ScreenUtils.dpScale() only when scale is true, so callers choose whether
         * dimension values are scaled by screen density.
         */
        @JvmStatic
        fun createDimensionKeyframes(
            reader: JsonReader,
            composition: Composition,
            scale: Boolean
        ): DimensionKeyframes {
            return DimensionKeyframes(KeyframeListParser.parse(reader, composition, if (scale) ScreenUtils.dpScale()
            else 1.0f, DimensionValueParser.INSTANCE))
        }

        /**
         * Positions also use 1.0, unlike createScaleKeyframes, which always applies dpScale.
         */
        @JvmStatic
        fun createPositionKeyframes(
            reader: a_2,
            composition: Composition
        ): PositionKeyframes {
            return PositionKeyframes(KeyframeListParser.parse(reader, composition, 1.0f, PositionValueParser.INSTANCE))
        }


        /**
         * Scale values always get ScreenUtils.dpScale() as their factor.
         */
        @JvmStatic
        fun createScaleKeyframes(
            reader: a_2,
            composition: Composition
        ): ScaleKeyframes {
            return ScaleKeyframes(KeyframeListParser.parse(reader, composition, ScreenUtils.dpScale(), ScaleValueParser.INSTANCE))
        }

        /**
         * Reads the gradient stops, then picks the fill kind. A "lin" child gives a linear fill at
         * its angle. A "path" child gives a radial fill only for shape codes 4, 5 or 6, and null
         * otherwise. With neither child, the result is a linear fill at 270 degrees. colors and
         * positions are parallel arrays in stop order.
         */
        @JvmStatic
        fun parseGradientFill(
            relationships: MutableMap<*, *>,
            fill: Element
        ): GradientFill? {
            val gradientElement = fill.element("gsLst")
            val gradientStops = gradientElement.elements("gs")
            // With no stops there is no gradient, so the method returns null before allocating the
            // arrays.
            if (gradientStops == null || gradientStops.size == 0) {
                return null
            }
            val colors = IntArray(gradientStops.size)
            val positions = FloatArray(gradientStops.size)
            for (i in gradientStops.indices) {
                val gradientStop = gradientStops.get(i) as Element
                // pos is in 1/100000 units, so 0 gives 0.0, 50000 gives 0.5 and 100000 gives 1.0.
                // A missing pos makes parseInt throw.
                val position = Integer.parseInt(gradientStop.attributeValue("pos")) / 100000f
                positions[i] = position
                val color = ColorReader.parseColor(relationships, gradientStop)
                colors[i] = color
            }
            // LinearGradientFill
            val line = fill.element("lin")
            if (line != null) {
                val angle: String? = line.attributeValue("ang")
                // 分度转角度
                val angle1 = Integer.parseInt(angle) / 60000
                // Integer division truncates, so ang = 5400000 gives 90 and ang = 2730000 gives 45
                // rather than 45.5.
                return LinearGradientFill(angle1.toFloat(), colors, positions)
            }
            val gradePath = fill.element("path")
            if (gradePath != null) {
                // parseShapeType gets the fill element itself. The lin branch has already
                // returned, so only the path child's attribute decides the code here.
                val shapeType = parseShapeType(fill)
                val rectPos = parseFillToRectPosition(gradePath.element("fillToRect"))
                if ((shapeType == 4.toByte()) || (shapeType == 5.toByte()) || (shapeType == 6.toByte())) {
                    return RadialGradientFill(rectPos, colors, positions)
                }
                return null
            }
            // This 270-degree default applies when the fill has neither a lin nor a path child.
            return LinearGradientFill(270f, colors, positions)
        }
    }

    /**
     * Returns code unchanged and ignores name.
     */
    override fun a(code: Int, name: String?): Int {
        return code
    }
}
