/*
 * Carries up to four untyped arguments and, on run, casts them to what the chosen type code needs,
 * so the caller must pack them in the matching order. Code 0 reports a media load start to a
 * listener. Code 1 opens a tools file or asks for its password. Code 2 forwards to an ad SDK
 * helper, and any other code initializes the InMobi SDK and then signals completion.
 */
package app.background

import android.content.Context
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.inmobi.media.Cc_2
import com.inmobi.media.ec_2
import com.inmobi.media.kc_2
import com.inmobi.media.lc_2
import com.inmobi.media.tf
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesFragment
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import lib.pdfeditor.view.MuPDFCore
import model.FileItem
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable that performs one of several deferred actions selected by [type].
 */
class DispatchRunnable(
    val type: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
) :
    Runnable {
    override fun run() {
        when (type) {
            // arg1 supplies the window index and media period id, arg2 is the listener, and arg3
            // and arg4 are the load info and load data.
            0 -> {
                val entry = arg1 as MediaSourceEventListener.EventDispatcher
                val windowIndex = entry.windowIndex
                val loadInfo = arg3 as LoadEventInfo
                val loadData = arg4 as MediaLoadData
                (arg2 as MediaSourceEventListener).onLoadStarted(
                    windowIndex,
                    entry.mediaPeriodId,
                    loadInfo,
                    loadData
                )
            }
            1 -> {
                val needPass = arg1 as AtomicReference<Boolean?>
                val toolsFilesFragment = arg3 as ToolsFilesFragment
                // When the flag in arg1 is true, a loaded core that requires a password leads to
                // the conversion dialog with code 5. A null core, or one without a password, opens
                // the file with an empty password. Any other flag value, null included, shows the
                // memory-full toast.
                if (needPass.get() == true) {
                    val call = arg2 as AtomicReference<MuPDFCore?>
                    val core = call.get()
                    val f = arg4 as FileItem
                    if (core != null && core.needsPassword()) {
                        toolsFilesFragment.showActionConversionDialog(f, 5)
                        return
                    }
                    toolsFilesFragment.prepareAndOpen2(f, "")
                    return
                }
                MessageUtils.showMessageToast(toolsFilesFragment.activity, toolsFilesFragment.getString(
                    R.string.check_your_memory_full))
            }
            2 -> {
                kc_2.b(
                    arg1 as tf,
                    arg2 as Cc_2,
                    arg3 as lc_2,
                    arg4 as ec_2
                )
            }
            else -> {
                val str = arg3 as String
                val jSONObject = arg4 as JSONObject
                // The listener is told initialization completed, with a null error, right after
                // init returns.
                InMobiSdk.init(arg1 as Context, str, jSONObject)
                (arg2 as SdkInitializationListener).onInitializationComplete(null)
            }
        }
    }
}
