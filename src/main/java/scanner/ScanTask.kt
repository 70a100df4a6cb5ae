package scanner

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils.FasterFileUtil
import java.io.File
import java.util.Queue

/**
 * Scans one directory for FasterFileUtil.collectFiles: sub-directories go back on the queue
 * (up to maxDepth levels below this one), valid files into the result set.
 */
class ScanTask(
    private val dir: File,
    private val queue: Queue<File>,
    private val maxDepth: Int,
    private val result: MutableSet<File>,
    private val kind: Int
) : Runnable {
    override fun run() {
        try {
            scan(dir, 0)
        } finally {
            // Decremented even when the scan throws, so the pending count can still reach zero.
            FasterFileUtil.pendingTasks.decrementAndGet()
        }
    }

    private fun scan(current: File, depth: Int) {
        // listFiles returns null for an unreadable path or a non-directory, and such a path is
        // skipped.
        val children = current.listFiles() ?: return
        for (child in children) {
            if (child.isHidden) continue
            if (child.isDirectory) {
                // Within maxDepth the scan recurses; beyond it, the directory is queued. With
                // maxDepth 0, every sub-directory is queued.
                if (depth < maxDepth) scan(child, depth + 1) else queue.offer(child)
            } else if (FasterFileUtil.isValidFile(child)) {
                result.add(child)
            }
        }
    }
}
