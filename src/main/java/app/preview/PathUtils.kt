/*
 * Gathers unrelated callback, parser and factory roles in one class, plus a companion of static
 * helpers. The real work is in two decoders. parse turns a JSON object into a CrashlyticsReport
 * build-id mapping. fromBundle rebuilds a media or page-span object from a Bundle, and the
 * constructor's kind decides which format is read. The other interface methods return fixed
 * values, cast or delegate. Most string helpers append into the caller's StringBuilder and then
 * return its whole content, so the builder passed in is changed as a side effect.
 */
package app.preview

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.Layout
import android.util.JsonReader
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.media3.common.ColorInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.ThumbRating
import androidx.media3.common.B_2
import androidx.media3.common.Bundleable as e_2
import androidx.media3.common.g_2
import androidx.media3.common.n_2
import androidx.media3.common.y_2
import caption.PageSpanText
import caption.PageSpanText.PageSpanEntry
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.dynamic.IObjectWrapper
import unreachable.com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import crashjson.JsonTransform
import format.TextFormatter
import gesture.SwipeListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import lib.android.wps.fc.hssf.record.ExtendedFormatRecord
import lib.pdfeditor.view.PDFListener
import mapping.MappedValue
import path.PathSpec
import app.image.io.StringDecoder
import java.io.IOException

// kind selects which bundle format e() decodes
class PathUtils(@JvmField val kind: Int) : PDFListener, JsonTransform.ObjectParser<Any>, SwipeListener,
    TransportScheduleCallback, e_2.Creator<Any>, com.google.common.base.Function<Any?, Any?>, ComponentFactory<Any>, okhttp3.l_2 {
    /**
     * This is an unchecked cast with no conversion: null passes through as null, and any value
     * that is not a MappedValue throws ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        return value as MappedValue?
    }

    /**
     * Returns false for every swipe, whatever the page and coordinates.
     */
    override fun onPageSwipe(page: Int, startX: Int, startY: Int, endX: Int, endY: Int): Boolean {
        return false
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        // All three start as null so that, after the loop, a key missing from the JSON can be told
        // apart from one that was read.
        var libraryName: String? = null
        var arch: String? = null
        var buildId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys go through skipValue so the reader stays aligned on the next name; if a
            // key repeats, the last value read wins.
            when (reader.nextName()) {
                "arch" -> arch = reader.nextString() ?: throw NullPointerException("Null arch")
                "libraryName" -> libraryName =
                    reader.nextString() ?: throw NullPointerException("Null libraryName")

                "buildId" -> buildId = reader.nextString() ?: throw NullPointerException("Null buildId")
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // The message lists each missing key, each with a leading space, in the order arch,
        // libraryName, buildId. For example, with only libraryName present the result is "Missing
        // required properties: arch buildId".
        var missingPropertiesSuffix = if (arch == null) " arch" else ""
        if (libraryName == null) missingPropertiesSuffix = missingPropertiesSuffix + " libraryName"
        if (buildId == null) missingPropertiesSuffix = missingPropertiesSuffix + " buildId"
        if (missingPropertiesSuffix.isNotEmpty()) throw IllegalStateException("Missing required properties:$missingPropertiesSuffix")
        return CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch.builder().setArch(arch!!).setLibraryName(libraryName!!).setBuildId(buildId!!).build()
    }

    /**
     * The scheduling result is ignored, whether error is null or not.
     */
    override fun onSchedule(error: Exception?) {
    }

    /**
     * kind 10 gives a ColorInfo, 11 an ads configuration, 12 a subtitle configuration and 13 a
     * ThumbRating; every other value, negatives included, falls through to the page-span decoding.
     */
    override fun fromBundle(bundle: Bundle): Any {
        when (kind) {
            10 -> {
                val defaultInstance = ColorInfo.SDR_BT709_LIMITED
                // A key missing from the bundle reads as -1, and that -1 is passed to the builder
                // unchanged.
                val eventFlags = bundle.getInt(g_2.i, -1)
                val mode = bundle.getInt(g_2.j, -1)
                val keyType = bundle.getInt(g_2.k, -1)
                val keyId = bundle.getByteArray(g_2.l)
                val mediaDrmScheme = bundle.getInt(g_2.m, -1)
                val sessionKeepaliveMs = bundle.getInt(g_2.n, -1)
                // The value under g_2.i sets the color space, j the range, k the transfer, m the
                // luma bit depth and n the chroma bit depth; the byte array under l, which may be
                // null, becomes the HDR static info.
                return ColorInfo.Builder()
                    .setColorSpace(eventFlags)
                    .setColorRange(mode)
                    .setColorTransfer(keyType)
                    .setLumaBitdepth(mediaDrmScheme)
                    .setChromaBitdepth(sessionKeepaliveMs)
                    .setHdrStaticInfo(keyId)
                    .build()
            }

            11 -> {
                // If the bundle has no Uri under this key, the !! assertion throws
                // NullPointerException before any builder is created.
                val parcelable: Uri =
                    bundle.getParcelable<Uri>(n_2.a_2.b)!!
                val builder = MediaItem.AdsConfiguration.Builder(parcelable)
                // The ad tag URI is set again to the same Uri that was given to the builder's
                // constructor.
                builder.setAdTagUri(parcelable)
                return builder.build()
            }

            12 -> {
                val parcelable: Uri =
                    bundle.getParcelable<Uri>(n_2.i_2.h)!!
                val string = bundle.getString(n_2.i_2.i)
                val string1 = bundle.getString(n_2.i_2.j)
                // The two flag ints default to 0 when their keys are absent, while the string
                // fields stay null.
                val number = bundle.getInt(n_2.i_2.k, 0)
                val number1 = bundle.getInt(n_2.i_2.l, 0)
                val string2 = bundle.getString(n_2.i_2.m)
                val string3 = bundle.getString(n_2.i_2.n)
                val builder = MediaItem.SubtitleConfiguration.Builder(parcelable)
                builder.setUri(parcelable)
                builder.setMimeType(string)
                builder.setLanguage(string1)
                builder.setSelectionFlags(number)
                builder.setRoleFlags(number1)
                builder.setLabel(string2)
                builder.setId(string3)
                return builder.build()
            }

            13 -> {
                // checkArgument is given whether the int under y_2.a equals 3; a missing key reads
                // as -1, so the comparison is false.
                SyncLock.checkArgument(bundle.getInt(y_2.a, -1) == 3)
                val events: Boolean = bundle.getBoolean(
                    B_2.e,
                    false
                )
                // When the flag under B_2.e is set, the rating carries the boolean under B_2.f;
                // otherwise the no-argument constructor is used, which in media3 gives an unrated
                // ThumbRating.
                val result = if (events) {
                    val allowMixedContent = bundle.getBoolean(
                        B_2.f,
                        false
                    )
                    ThumbRating(allowMixedContent)
                } else {
                    ThumbRating()
                }
                return result
            }

            else -> {
                // Each field is copied only when its key is present (or, for objects, non-null),
                // so any field the bundle leaves out keeps the entry's default.
                val entry = PageSpanEntry()
                val text = bundle.getCharSequence(PageSpanText.KEY_TEXT)
                if (text != null) {
                    entry.text = text
                }
                val textAlignment = bundle.getSerializable(PageSpanText.KEY_TEXT_ALIGNMENT) as Layout.Alignment?
                if (textAlignment != null) {
                    entry.textAlignment = textAlignment
                }
                val multiRowAlignment = bundle.getSerializable(PageSpanText.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                if (multiRowAlignment != null) {
                    entry.multiRowAlignment = multiRowAlignment
                }
                val bitmap = bundle.getParcelable<Bitmap>(PageSpanText.KEY_BITMAP)
                if (bitmap != null) {
                    entry.bitmap = bitmap
                }
                // line and lineType are set together: if only one of the two keys is present,
                // neither is set.
                if (bundle.containsKey(PageSpanText.KEY_LINE)) {
                    if (bundle.containsKey(PageSpanText.KEY_LINE_TYPE)) {
                        val line = bundle.getFloat(PageSpanText.KEY_LINE)
                        val lineType = bundle.getInt(PageSpanText.KEY_LINE_TYPE)
                        entry.line = line
                        entry.lineType = lineType
                    }
                }
                if (bundle.containsKey(PageSpanText.KEY_LINE_ANCHOR)) {
                    entry.lineAnchor = bundle.getInt(PageSpanText.KEY_LINE_ANCHOR)
                }
                if (bundle.containsKey(PageSpanText.KEY_POSITION)) {
                    entry.position = bundle.getFloat(PageSpanText.KEY_POSITION)
                }
                if (bundle.containsKey(PageSpanText.KEY_POSITION_ANCHOR)) {
                    entry.positionAnchor = bundle.getInt(PageSpanText.KEY_POSITION_ANCHOR)
                }
                if (bundle.containsKey(PageSpanText.KEY_TEXT_SIZE)) {
                    // This is the same pairing as for the line: textSize is copied only when
                    // textSizeType is present as well.
                    if (bundle.containsKey(PageSpanText.KEY_TEXT_SIZE_TYPE)) {
                        val textSize = bundle.getFloat(PageSpanText.KEY_TEXT_SIZE)
                        val textSizeType = bundle.getInt(PageSpanText.KEY_TEXT_SIZE_TYPE)
                        entry.textSize = textSize
                        entry.textSizeType = textSizeType
                    }
                }
                if (bundle.containsKey(PageSpanText.KEY_SIZE)) {
                    entry.size = bundle.getFloat(PageSpanText.KEY_SIZE)
                }
                if (bundle.containsKey(PageSpanText.KEY_BITMAP_HEIGHT)) {
                    entry.bitmapHeight = bundle.getFloat(PageSpanText.KEY_BITMAP_HEIGHT)
                }
                if (bundle.containsKey(PageSpanText.KEY_WINDOW_COLOR)) {
                    entry.windowColor = bundle.getInt(PageSpanText.KEY_WINDOW_COLOR)
                    entry.windowColorSet = true
                }
                if (!bundle.getBoolean(PageSpanText.KEY_WINDOW_COLOR_SET, false)) {
                    entry.windowColorSet = false
                }
                if (bundle.containsKey(PageSpanText.KEY_VERTICAL_TYPE)) {
                    entry.verticalType = bundle.getInt(PageSpanText.KEY_VERTICAL_TYPE)
                }
                if (bundle.containsKey(PageSpanText.KEY_SHEAR_DEGREES)) {
                    entry.shearDegrees = bundle.getFloat(PageSpanText.KEY_SHEAR_DEGREES)
                }
                // The entry is built only after every optional key has been applied, so the order
                // of the steps above does not change the result.
                return entry.build()
            }
        }
    }

    override fun create(container: ComponentContainer): Any {
        // Component creation is delegated entirely to the registrar, with the container passed
        // through unchanged.
        return FirebaseSessionsRegistrar.a(container)
    }

    override fun onPdfEvent(event: Int, value: Int, data: Any?) {
        val lastEvent = PDFPreviewActivity.lastEvent
    }

    companion object {
        @JvmStatic
        fun scale(value: Float, factor: Float, divisor: Float, multiplier: Float): Float {
            // The steps run left to right in float: scale(10, 2, 4, 3) is 10*2=20, then 20/4=5,
            // then 5*3=15. A divisor of 0 gives Infinity or NaN rather than an exception.
            return value * factor / divisor * multiplier
        }

        @JvmStatic
        fun varintSizeSum(value: Int, first: Int, second: Int): Int {
            // The varint length is 1 to 5 bytes, and negative ints count as 5 because they are
            // treated as unsigned. For example, value 300 adds 2 to first + second.
            return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second
        }

        @JvmStatic
        fun sum(first: Int, second: Int, third: Int, fourth: Int): Int {
            // The sum is Int arithmetic, so a result past Int.MAX_VALUE wraps around without
            // warning.
            return first + second + third + fourth
        }

        @JvmStatic
        fun sumFour(first: Int, second: Int, third: Int, fourth: Int): Int {
            // Forwards all four arguments to sum, so the result and the overflow behavior are the
            // same.
            return sum(first, second, third, fourth)
        }

        @JvmStatic
        fun createPath(path: String): PathSpec {
            // The string is wrapped and then normalized before it is returned, so callers only
            // ever get the normalized PathSpec.
            return PathSpec(path).normalize()
        }

        @JvmStatic
        fun readObjectWrapper(parcel: Parcel): IObjectWrapper? {
            // The binder is read before the parcel is recycled; after this call the caller must
            // not use the parcel again.
            val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            parcel.recycle()
            return wrapper
        }

        @JvmStatic
        fun checkAndCombine(first: String, second: String, value: String?, third: String, fourth: String): String {
            // The message is built from first and second even when value is non-null; a null value
            // makes checkNotNull throw NullPointerException with that message.
            kotlin.jvm.internal.Intrinsics.checkNotNull(value, StringDecoder.combine(first, second))
            return StringDecoder.combine(third, fourth)
        }

        @JvmStatic
        fun appendCombined(first: String, second: String, builder: StringBuilder): String {
            // The returned string is the builder's whole content, including anything it held
            // before this call, not just the part appended here.
            builder.append(StringDecoder.combine(first, second))
            return builder.toString()
        }

        /** The name the screens call it by (StorageDialog, CameraActivity, the editors): the same as [appendCombined]. */
        @JvmStatic
        fun appendDecoded(first: String, second: String, builder: StringBuilder): String {
            return appendCombined(first, second, builder)
        }

        @JvmStatic
        fun appendFormatted(text: String, builder: StringBuilder): String {
            builder.append(TextFormatter.format(text))
            return builder.toString()
        }

        @JvmStatic
        fun appendTwo(builder: StringBuilder, first: String, second: String): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun appendAndBuild(text: String?, builder: StringBuilder): String {
            // A null text is appended as the four characters "null".
            builder.append(text)
            return builder.toString()
        }

        @JvmStatic
        fun appendThree(builder: StringBuilder, first: String, second: String, third: String): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun newBuilderWith(number: Int, prefix: String, suffix: String): StringBuilder {
            // For example, newBuilderWith(5, "page ", ".jpg") returns a builder holding "page
            // 5.jpg"; the builder is returned still open, so callers can keep appending.
            val sb = StringBuilder(prefix)
            sb.append(number)
            sb.append(suffix)
            return sb
        }

        @JvmStatic
        fun newBuilderOf(first: String, second: String, third: String): StringBuilder {
            // Returns the builder rather than a String, so callers can keep appending.
            return StringBuilder(first).append(second).append(third)
        }

        @JvmStatic
        fun newMap(key: String, value: String): HashMap<String, String> {
            // Each call makes a new mutable map with exactly one entry.
            val map = HashMap<String, String>()
            map[key] = value
            return map
        }

        @JvmStatic
        fun putTwo(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
            // If firstKey equals secondKey, only secondValue remains, because it is written
            // second.
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }

        @JvmStatic
        fun addAll(path: PathSpec, first: String, second: String, third: String, fourth: String) {
            // The four segments are added in argument order, first to fourth, and the path is
            // changed in place.
            path.add(first)
            path.add(second)
            path.add(third)
            path.add(fourth)
        }

        @JvmStatic
        fun evaluateAll(
            first: String,
            second: String,
            third: String,
            fourth: String,
            matrix: Matrix
        ) {
            StringDecoder.combine(first, second)
            StringDecoder.combine(third, fourth)
            matrix.toShortString()
        }

        @JvmStatic
        fun appendPair(builder: StringBuilder, first: Int, separator: String, second: Int, suffix: String) {
            // Nothing is returned, and the builder is changed in place. For example,
            // appendPair(sb, 3, "/", 10, ")") appends "3/10)".
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }

        @JvmStatic
        fun applyRecordFields(record: ExtendedFormatRecord, fontIdx: Short, formatIdx: Short, cellOpts: Short, alignOpts: Short) {
            // All four fields are written straight onto the record passed in; no copy is made.
            record.fontIndex = fontIdx
            record.formatIndex = formatIdx
            record.cellOptions = cellOpts
            record.alignmentOptions = alignOpts
        }

        /** Joins a hidden prefix, a value and a hidden suffix into one string. */
        @JvmStatic
        fun compose(prefix: String, prefixKey: String, value: String, suffix: String, suffixKey: String): String {
            // Each part is decoded with its own key, and value sits unchanged between the two
            // decoded parts.
            return StringDecoder.decode(prefix, prefixKey) + value + StringDecoder.decode(suffix, suffixKey)
        }

        /** Describes a canvas operation that ran with no page recording: its hidden name, the matrix, and a hidden suffix. */
        @JvmStatic
        fun describe(prefix: String, prefixKey: String, suffix: String, suffixKey: String, matrix: Matrix): String {
            // The matrix enters the string through its toString form, between the two decoded
            // parts.
            return StringDecoder.decode(prefix, prefixKey) + matrix + StringDecoder.decode(suffix, suffixKey)
        }
    }
}
