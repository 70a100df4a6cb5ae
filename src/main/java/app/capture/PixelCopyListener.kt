/*
 * Passes every PixelCopy result code, with the shared flag and target, to Qa_2.a.
 */
package app.capture

import android.view.PixelCopy
import com.inmobi.media.Qa_2
import kotlin.jvm.internal.Ref

class PixelCopyListener(
    val completedFlag: Ref.BooleanRef,
    val target: Qa_2
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        Qa_2.a(completedFlag, target, copyResult)
    }
}
