package app.file.scan

import android.text.TextUtils
import app.image.io.StringDecoder
import app.preview.PathUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils2
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The storage scan's step (kind 0 of the R8-merged ScanTask): lists one directory, queues its
 * sub-directories for FileScanner and collects the PDF and office files it holds.
 */
class DirectoryScanTask(
    val source: File,
    val queue: ConcurrentLinkedQueue<File>,
    val output: MutableSet<String>
) : Runnable {
    override fun run() {
        val directory = source
        val files = directory.listFiles()
        if (files != null) {
            val segment2 = StringDecoder.decode("", "")
            val pending = queue
            val dest = output
            for (file in files) {
                if (file.isDirectory) {
                    val fileName = file.name
                    if (!fileName.startsWith(
                            PathUtils.compose("C2UjTiltEChZLmop", "jCD42nVs", fileName, "Lg==", "kEs3Mo1P"),
                            false
                        )
                    ) {
                        val ignoredDirs = FileScanner.ignoredDirs
                        if (!ignoredDirs.contains(file.name) && file.name != segment2) {
                            pending.offer(file)
                        }
                    }
                } else {
                    val fileName = file.name
                    val isPdf = if (!TextUtils.isEmpty(fileName)) {
                        val extension = fileName.substringAfterLast('.', "")
                        val locale = Locale.getDefault()
                        val extensionLower = extension.lowercase(locale)
                        extensionLower == StringDecoder.decode("", "") && file.length() > 0
                    } else {
                        false
                    }
                    if (isPdf) {
                        dest.add(file.absolutePath)
                    } else if (FileUtils2.hasShortListExtension(file.absolutePath)) {
                        dest.add(file.absolutePath)
                    } else if (FileUtils2.hasLongListExtension(file.absolutePath)) {
                        dest.add(file.absolutePath)
                    } else {
                        val matches = FileUtils2.hasMediumListExtension(file.absolutePath)
                        if (matches) {
                            dest.add(file.absolutePath)
                        }
                    }
                }
            }
        }
        FileScanner.pendingCount.decrementAndGet()
    }
}
