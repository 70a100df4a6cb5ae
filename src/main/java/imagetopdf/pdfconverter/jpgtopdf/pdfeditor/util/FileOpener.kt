package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import android.print.PrintAttributes
import android.print.PrintJob
import android.print.PrintManager
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsEvents
import app.background2.DelegatingCallback
import app.image.io.StringDecoder
import app.dispatch4.Dispatcher
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import H8.FilePrintAdapter
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog3
import app.rollouts.CrashLogger
import tracking.EventLogger
import app.prefs2.SessionStore
import java.io.File

object FileOpener {
    var renderUnsupported = false

    object PdfPrinter {
        fun hasEnoughMemory(file: File, underOom: Boolean?): Boolean {
            val fileSize = (file.length().toFloat() / 1024.0f) / 1024.0f
            return if (underOom != true) {
                StorageUtils.getAvailableStorageMb() > fileSize
            } else {
                StorageUtils.getAvailableStorageMb() > fileSize * 2
            }
        }

        fun printPdf(activity: FragmentActivity?, context: Context?, file: File, buildType: String) {
            if (activity == null || context == null) return

            // true: the first page opens, false: no usable page or the file is not checked, null: reading the file failed.
            val uitableOk: Boolean? = if (file.exists() && file.length() != 0L && (Build.VERSION.SDK_INT >= 28 || !renderUnsupported)) {
                try {
                    val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                    fd.use {
                        val renderer = PdfRenderer(it)
                        if (renderer.pageCount > 0) {
                            try {
                                val page = renderer.openPage(0)
                                page.close()
                            } catch (unused: Exception) {
                                renderer.close()
                                return@use false
                            }
                            renderer.close()
                            true
                        } else {
                            renderer.close()
                            false
                        }
                    }
                } catch (th: Throwable) {
                    null
                }
            } else {
                false
            }
            if (uitableOk == true) {
                try {
                    val printService = context.getSystemService(StringDecoder.decode("", ""))
                    if (printService is PrintManager) {
                        val crashLogger = CrashLogger.shared
                        val tag = StringDecoder.decode("", "")
                        if (!TextUtils.isEmpty(tag)) {
                            var index = RewardedAdsState.currentIndex
                            if (index == -1 || index == 0 || index == 2) {
                                SessionStore.getInstance()
                                try {
                                    val ci: ConsentInformation? = UserMessagingPlatform.getConsentInformation(activity)
                                    index = if (ci != null) ci.consentStatus else 0
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    index = 0
                                }
                                RewardedAdsState.currentIndex = index
                            }
                            index = RewardedAdsState.currentIndex
                            if (index == 1 || index == 3)
                                Unit
                            else {
                                try {
                                    FirebaseCrashlytics.getInstance().log(tag)
                                } catch (e2: Exception) {
                                    e2.printStackTrace()
                                }
                            }
                        }

                        // Configure print attributes.
                        val builder = PrintAttributes.Builder()
                        builder.setColorMode(2)

                        // Build the adapter using the file path.
                        val printAdapter = FilePrintAdapter(file.absolutePath)

                        val printJobName = StringDecoder.decode("", "")
                        val printJob: PrintJob = printService.print(printJobName, printAdapter, builder.build())
                        printAdapter.callback = DelegatingCallback(printJob)
                        AnalyticsEvents.onPrintStarted(activity)
                    } else {
                        MessageUtils.postToast(activity, StringDecoder.decode("", ""))
                    }
                } catch (e3: Exception) {
                    e3.printStackTrace()
                    MessageUtils.postToast(activity, StringDecoder.decode("", ""))
                }
                return
            } else {
                if (uitableOk == null) {
                    if (Build.VERSION.SDK_INT < 28) {
                        renderUnsupported = true
                    }
                    val crashLogger = CrashLogger.shared
                    val message = "Cannot print this pdf ${file.absolutePath} length ${file.length()}"
                    if (!TextUtils.isEmpty(message)) {
                        try {
                            FirebaseCrashlytics.getInstance().log(message)
                        } catch (e4: Exception) {
                            e4.printStackTrace()
                        }
                    }
                }
            }

            // Log print event tracking.
            val eventLabel = StringDecoder.decode("", "")
            EventLogger.log(activity, StringDecoder.decode("", ""), eventLabel, buildType)

            // Show dialog message.
            MessageDialog3.showMessageDialog(
                activity,
                activity.getString(2131886741),
                activity.getString(2131886740),
                Dispatcher(19)
            )
        }
    }
}
