package app.file.scan

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.a.CameraView
import app.image.io.StringDecoder
import app.preview.PathUtils
import app.dispatch.ListUtils
import app.render.PdfWriter
import app.tracking.ConfigStore
import app.request.RequestInfo
import app.prefs2.AppSettings
import com.zaldadex.pdfscanner.cameralib.camera.CameraHelper
import com.inmobi.media.A2_2
import com.inmobi.media.Bf
import com.inmobi.media.v6_2
import app.util2.AdInitializer
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.CallbackRunnable
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.OfficeSearchTask
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.ResultCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils2
import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.internal.Ref

class ScanTask(
    val kind: Int,
    val source: Any?,
    val queue: Any?,
    val output: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val directory = source as File
                val files = directory.listFiles()
                if (files != null) {
                    val segment2 = StringDecoder.decode("", "")
                    val pending = queue as ConcurrentLinkedQueue<File>
                    val dest = output as MutableSet<String>
                    for (file in files) {
                        if (file.isDirectory) {
                            val fileName = file.name
                            if (!fileName.startsWith(
                                    PathUtils.compose("C2UjTiltEChZLmop", "jCD42nVs", fileName, "Lg==", "kEs3Mo1P"),
                                    false
                                )
                            ) {
                                val ignoredDirs = FileScanner.ignoredDirs
                                if (!ListUtils.contains(file.name, ignoredDirs) && file.name != segment2) {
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
            1 -> {
                val started = queue as Ref.BooleanRef
                val controller = source as CameraHelper
                val camera = controller.camera
                if (camera != null) {
                    try {
                        if (!started.element) {
                            val cameraView = output as CameraView
                            cameraView.focusView.visibility = View.INVISIBLE
                        }
                        val params = camera.parameters
                        val focusModes = params.supportedFocusModes
                        if (focusModes != null && focusModes.size > 0) {
                            if (params.supportedFocusModes.contains("continuous-picture")) {
                                params.focusMode = "continuous-picture"
                            } else if (params.supportedFocusModes.contains("auto")) {
                                params.focusMode = "auto"
                            } else if (params.supportedFocusModes.contains("continuous-video")) {
                                params.focusMode = "continuous-video"
                            }
                        }
                        camera.parameters = params
                    } catch (e: Exception) {
                        // Focus setup failures are ignored.
                    }
                }
            }
            2 -> {
                val condition = source as kotlin.jvm.functions.Function0<Boolean>
                val booleanValue = condition.invoke()
                val now = System.currentTimeMillis()
                val search = queue as OfficeSearchTask
                search.handler.removeCallbacksAndMessages(null)
                val delay = if (search.lastRunTime.get() == 0L) {
                    if (AppSettings.get(PdfApplication.getAppContext()).delayFirstSearch) 150L else 0L
                } else {
                    val lastRun = search.lastRunTime.get()
                    if (now - lastRun <= search.throttleMillis) {
                        val lastRun2 = search.lastRunTime.get()
                        search.throttleMillis - (now - lastRun2)
                    } else {
                        0L
                    }
                }
                search.lastRunTime.get()
                val handler = search.handler
                val runnable = CallbackRunnable(search, booleanValue, output as ResultCallback)
                handler.postDelayed(runnable, delay)
            }
            3 -> {
                val params = queue as ViewGroup
                val callback = output as Bf
                val native = source as A2_2
                A2_2.a(native, params, callback)
            }
            4 -> {
                val type = queue as String
                val method = output as String
                val natives = source as v6_2
                v6_2.e(natives, type, method)
            }
            5 -> {
                val wrapper = queue as RequestInfo
                val name = source as String
                val context = output as Context
                val renderer = PdfWriter.build(
                    name,
                    wrapper.id,
                    wrapper.title,
                    wrapper.text,
                    wrapper.category,
                    wrapper.source,
                    wrapper.format,
                    wrapper.extra,
                    wrapper.params,
                    wrapper.tag,
                    wrapper.scale,
                    wrapper.count,
                    false,
                    context
                )
                PdfWriter.write(context, renderer)
            }
            else -> {
                val controller = source as ConfigStore
                val params = queue as AdInitializer
                val start = SystemClock.uptimeMillis()
                synchronized(controller) {
                    val end = SystemClock.uptimeMillis()
                    controller.config = ConfigStore.ConfigSnapshot(end - start, HashMap<Any, Any>())
                }
            }
        }
    }
}
