/*
 * Static helpers with no shared state cover several jobs: VK ad request building, argument checks,
 * XmlPullParser attribute and tag tests, paper size to pixel sizing, yyyymmdd date codes and a
 * bit-0 toggle. An instance is a FileResolver that never resolves a file and ignores events, and a
 * ComponentProvider built through AnalyticsConnectorRegistrar.
 */
package app.util

import ads.vk.Constants
import android.util.Size
import app.ads5.AdRequestParams
import app.background.BackgroundEvent
import app.cache.FileResolver
import app.common.Logger
import app.components.ComponentProvider
import com.google.firebase.components.ComponentContainer as ContainerScreen
import app.files.FileRequest
import app.image.io.StringDecoder
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data.PaperSize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.File
import java.math.BigInteger
import java.util.Calendar
import java.util.TimeZone

open class AppUtils : FileResolver, ComponentProvider {

    override fun resolveFile(request: FileRequest): File? = null

    override fun onEvent(request: FileRequest, event: BackgroundEvent?) = Unit

    override fun createComponent(container: ContainerScreen): Any =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    companion object {

        @JvmStatic
        fun addVkRequest(
            key: String,
            params: ArrayList<Any>,
            adRequests: ArrayList<AdRequestParams>
        ) {
            // Exact keys pass "r" as the second argument, while prefixed keys pass the whole key;
            // the prefixes don't overlap. Any other key leaves adRequests unchanged.
            val request = when {
                key == "vk" -> StringDecoder.createRequest(Constants.VK_NB, "r", params)
                key == "vk-nbn" -> StringDecoder.createRequest(Constants.VK_NBN, "r", params)
                key == "vk-b" -> StringDecoder.createRequest(Constants.VK_B, "r", params)
                key.startsWith("vk-nb-") -> StringDecoder.createRequest(Constants.VK_NB, key, params)
                key.startsWith("vk-b-") -> StringDecoder.createRequest(Constants.VK_B, key, params)
                key.startsWith("vk-nbn-") -> StringDecoder.createRequest(Constants.VK_NBN, key, params)
                else -> null
            }
            request?.let(adRequests::add)
        }

        @JvmStatic
        fun requireNotNullParam(value: Any?, paramName: String) {
            if (value == null) {
                // The exception message is only the parameter name.
                throw NullPointerException(paramName)
            }
        }

        @JvmStatic
        fun requireExactlyTwo(values: Array<BigInteger?>, paramName: String) {
            // Size is checked first, so the index reads stay in bounds.
            if (values.size != 2 || values[0] == null || values[1] == null) {
                throw IllegalArgumentException(
                    Logger.concat("'", paramName, "' must consist of exactly 2 (non-null) values")
                )
            }
        }

        @JvmStatic
        fun findAttributeValue(parser: XmlPullParser, attrName: String): String? {
            // Returns the value of the first attribute whose name matches exactly, or null if none
            // does.
            for (index in 0 until parser.attributeCount) {
                if (parser.getAttributeName(index) == attrName) {
                    return parser.getAttributeValue(index)
                }
            }
            return null
        }

        @JvmStatic
        fun toPageSizePixels(paperSize: PaperSize): Size {
            val widthPxPerMetric = paperSize.width * 2.8346457f
            val heightPxPerMetric = paperSize.height * 2.8346457f

            // Example: 210 by 297 takes the else branch; height = 3.9411335 * 297 * 2.8346457 ≈
            // 3318 and width = (210 / 297) * 3318 ≈ 2346, both truncated by toInt. A square size
            // also takes this branch.
            return if (paperSize.width > paperSize.height) {
                val width = 3.9411335f * widthPxPerMetric
                val height = width / getAspectRatio(paperSize)
                Size(width.toInt(), height.toInt())
            } else {
                val height = 3.9411335f * heightPxPerMetric
                val width = getAspectRatio(paperSize) * height
                Size(width.toInt(), height.toInt())
            }
        }

        @JvmStatic
        fun getTodayDateCode(): Int {
            // The date comes from the fixed GMT+8 zone whatever the device zone is; Calendar
            // months start at 0, hence the +1.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]

            return year * 10000 + month * 100 + day
        }

        @JvmStatic
        fun getAspectRatio(paperSize: PaperSize): Float =
            paperSize.width * 1.0f / paperSize.height

        @JvmStatic
        fun dateCodeToMillis(dateCode: Int): Long {
            // A code ending in 0305 gives month index 2 and day 5. The device's default zone and
            // the current time of day are kept, and a lenient Calendar rolls an out-of-range day
            // forward.
            val year = dateCode / 10000
            val month = dateCode % 10000 / 100 - 1
            val day = dateCode % 100
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            return calendar.timeInMillis
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isEndTagNamed(parser: XmlPullParser, nodeName: String): Boolean =
            parser.eventType == XmlPullParser.END_TAG && parser.name == nodeName

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTagNamed(parser: XmlPullParser, nodeName: String): Boolean =
            parser.eventType == XmlPullParser.START_TAG && parser.name == nodeName

        @JvmStatic
        fun applyBitFlag(flags: Int, enabled: Boolean): Int {
            // Enabled gives flags or 1; disabled gives flags with bit 0 cleared, e.g. 6 enabled
            // gives 7 and 7 disabled gives 6.
            val mask = (if (enabled) flags else flags.inv()) or 1
            return if (enabled) flags or mask else flags and mask.inv()
        }
    }
}
