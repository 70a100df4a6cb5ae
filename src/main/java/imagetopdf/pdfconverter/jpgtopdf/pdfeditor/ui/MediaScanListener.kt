package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui

import org.greenrobot.eventbus.EventBus
import events.PreloadEvent
import app.image.io.StringDecoder.decode
import media.scan.MediaScanThread
import media.scan.ScanCallbackRelay
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.pickerimg.MediaFileInfo
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import java.util.TreeMap

/**
 * Scan Completed Listener
 */
class MediaScanListener(
    private val relay: ScanCallbackRelay
) : MediaScanThread.ScanListener {

    override fun onComplete(
        mediaInfo: TreeMap<String, List<MediaFileInfo>>
    ) {
        decode("IWE-bgRhAG4UaAVjGmlGaT55Zz4-", "fNZbs3Zk")
        decode("AWFfbgRhF24vaFfpl4SdiuHo2L2Klcbm5K63ruHm_ZWjvJo=", "VmL6Hb6p")
        val totalCount = mediaInfo.size
        synchronized(SyncLock::class.java) {}

        // Publish the scan result
        val event = PreloadEvent()
        event.folders = mediaInfo
        EventBus.getDefault().post(event)

        ScanCallbackRelay.listener = null
    }

    override fun onProgress(i: Int) {
        EventBus.getDefault().post(i)
    }

    override fun onFailed() {
    }
}
