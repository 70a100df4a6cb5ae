/*
 * Inflates a hint stub and shows a ticking count every 300 ms until a real progress value above 5
 * arrives. Ticks show 1, 2, ... up to 5 and then stop, so the hint stops after about 1.5 s even if
 * no progress is reported. updateProgress cancels the ticking once real progress passes
 * maxProgress.
 */
package app.ui.anim

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import app.image.io.StringDecoder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R

/**
 * Shows a hint view whose percentage text ticks up every 300 ms
 * until a real progress value above [maxProgress] is reported.
 */
class CountdownHintView(val activity: Activity) {

    @JvmField
    val stubView: View?
    val textView: TextView?

    @JvmField
    var progress = 0

    /**
     * Handler messages run on the main looper, so text updates happen on the UI thread whatever
     * thread posted them.
     */
    @JvmField
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                tickWhat -> {
                    // Ticks go on only while reported progress is below 5, and each tick both
                    // raises tickCount and shows it.
                    if (progress < maxProgress) {
                        ++tickCount
                        textView?.text = activity.getString(R.string.compressing,
                                String.format(StringDecoder.decode("SWRyJQ==", "tyQ4LL4O"), tickCount))
                        // The next tick is queued only while tickCount is below 5, so the sequence
                        // ends after the tick that shows 5.
                        if (tickCount < maxProgress) {
                            sendEmptyMessageDelayed(tickWhat, 300)
                        }
                    }
                }
            }
        }
    }

    var tickCount = 0
    @JvmField
    val tickWhat = 1
    @JvmField
    val maxProgress = 5

    /**
     * This init block has to follow the tickWhat and maxProgress declarations, because Kotlin runs
     * initializers in textual order and they would still read 0 here. If the stub is missing,
     * textView is null and ticks change nothing on screen.
     */
    init {
        stubView = activity.findViewById<ViewStub>(R.id.stub_hint)?.inflate()
        textView = stubView?.findViewById<TextView>(R.id.progress_text_view)
        if (progress < maxProgress) {
            handler.sendEmptyMessageDelayed(tickWhat, 300)
        }
    }

    /**
     * Values up to 5 are only stored and only stop further ticks. A value of 6 clears all pending
     * messages and shows 6 in place of the tick count.
     */
    fun updateProgress(t: Int) {
        progress = t
        if (t > maxProgress) {
            handler.removeCallbacksAndMessages(null)
            textView?.text = activity.getString(R.string.compressing, StringDecoder.decode("d2RLJQ==", "YV0BIAVe").format(progress))
        }
    }

    fun hideHint() {
        stubView?.setVisibility(View.GONE)
        handler.sendEmptyMessageDelayed(tickWhat, 300)
    }

    fun isShowing(): Boolean {
        return stubView?.getVisibility() == View.VISIBLE
    }
}
