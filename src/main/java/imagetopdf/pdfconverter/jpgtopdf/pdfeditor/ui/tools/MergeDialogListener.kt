package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import app.analytics.AnalyticsEvents
import android.os.Bundle
import android.text.TextUtils
import androidx.navigation.fragment.NavHostFragment
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import app.image.io.StringDecoder

class MergeDialogListener(val fragment: ToolsSelectedFragment, val value: String) :
    RenameDialog2.NameListener {
    override fun onRenamed(s: String?, cache: String?) {
        val tag = fragment.logTag
        synchronized(SyncLock::class.java) {}
        val sameName = if (TextUtils.equals(
                value,
                s
            )
        ) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        val cancelled =
            if (ConvertTaskManager.cancelled) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        val paused = if (ConvertTaskManager.paused) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        AnalyticsEvents.logEvent(fragment.context, StringDecoder.decode("",""),"${sameName}_${cancelled}_${paused}")

        val ac = Bundle()
        ac.putInt(fragment.getString(R.string.extra_list_mode), fragment.mode)
        ConvertTaskManager.pdfName = s ?: ""
        NavHostFragment.findNavController(fragment).navigate(R.id.action_success,
            ac
        )
    }

    override fun onNameChosen(s: String?) {
    }
}
