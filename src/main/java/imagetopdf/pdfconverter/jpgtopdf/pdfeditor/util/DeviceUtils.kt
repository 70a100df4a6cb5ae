package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import java.io.File
import java.lang.reflect.Array
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import app.image.io.StringDecoder

class DeviceUtils {

    companion object DeviceHelper {

        @JvmField
        var maxImageSize: Int = 0

        init {
            StringDecoder.decode("", "")
        }

        fun isNightMode(context: ContextWrapper): Boolean {
            return (context.resources.configuration.uiMode and 0x30) == 32
        }

        fun getRemovableStoragePath(context: Context?): String? {
            if (context != null) {
                try {
                    val systemService = context.getSystemService(StringDecoder.decode("", ""))
                    val volumeClass = Class.forName(StringDecoder.decode("", ""))
                    val getVolumeList = systemService!!.javaClass.getMethod(StringDecoder.decode("", ""))
                    val isRemovable = volumeClass.getMethod(StringDecoder.decode("", ""))
                    val volumes = getVolumeList.invoke(systemService)
                    if (volumes != null) {
                        val length = Array.getLength(volumes)
                        for (index in 0 until length) {
                            val volume = Array.get(volumes, index)
                            val removable = isRemovable.invoke(volume)
                            if (removable as Boolean) {
                                val absolutePath: String
                                if (Build.VERSION.SDK_INT >= 30) {
                                    val getDirectory = volumeClass.getMethod(StringDecoder.decode("", ""))
                                    val directory = getDirectory.invoke(volume) ?: return null
                                    absolutePath = (directory as File).absolutePath
                                } else {
                                    val getPath = volumeClass.getMethod(StringDecoder.decode("", ""))
                                    val path = getPath.invoke(volume)
                                    absolutePath = path as String
                                }
                                return absolutePath
                            }
                        }
                    }
                } catch (e: Throwable) {
                    StringDecoder.decode("", "")
                }
            }
            return null
        }

        fun getMaxImageSize(context: Context): Int {
            val store = PrefsStore.getInstance(context, StringDecoder.decode("", ""))
            val key = StringDecoder.decode("", "")
            var size = 0
            maxImageSize = store.getInt(0, key)
            if (maxImageSize == 0) {
                var maxPbufferWidth: Int? = null
                try {
                    val egl = EGLContext.getEGL() as EGL10
                    val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
                    egl.eglInitialize(display, IntArray(2))
                    val configCount = IntArray(1)
                    egl.eglGetConfigs(display, null, 0, configCount)
                    val total = configCount[0]
                    val configs = arrayOfNulls<EGLConfig>(total)
                    egl.eglGetConfigs(display, configs, total, configCount)
                    val value = IntArray(1)
                    val count = configCount[0]
                    var largest = 0
                    for (index in 0 until count) {
                        // 12332 is EGL_MAX_PBUFFER_WIDTH
                        egl.eglGetConfigAttrib(display, configs[index], 12332, value)
                        val width = value[0]
                        if (largest < width) {
                            largest = width
                        }
                    }
                    egl.eglTerminate(display)
                    maxPbufferWidth = largest
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                if (maxPbufferWidth != null) {
                    size = maxPbufferWidth
                }
                var memoryLimit = 1080
                if (size <= 0) {
                    size = Int.MAX_VALUE
                } else {
                    size -= 200
                    if (size < 1080) {
                        size = 1080
                    }
                }
                // Total device memory in megabytes
                val totalMemoryMb: Long = try {
                    val memoryInfo = ActivityManager.MemoryInfo()
                    val systemService = context.getSystemService(StringDecoder.decode("", ""))
                    (systemService as ActivityManager).getMemoryInfo(memoryInfo)
                    val totalMem = memoryInfo.totalMem
                    val divisor: Long = 1024
                    totalMem / divisor / divisor
                } catch (e: Throwable) {
                    e.printStackTrace()
                    1024L
                }
                if (totalMemoryMb >= 1024L) {
                    memoryLimit = if (totalMemoryMb < 1500L) {
                        1536
                    } else if (totalMemoryMb < 2000L) {
                        1920
                    } else if (totalMemoryMb < 3000L) {
                        3072
                    } else {
                        Int.MAX_VALUE
                    }
                }
                if (size > memoryLimit) {
                    size = memoryLimit
                }
                maxImageSize = if (size > 4320) 4320 else size
                val cacheStore = PrefsStore.getInstance(context, StringDecoder.decode("", ""))
                val cacheKey = StringDecoder.decode("", "")
                val value = maxImageSize
                val prefs = cacheStore.prefs
                if (prefs != null) {
                    prefs.edit().putInt(cacheKey, value).commit()
                }
            }
            synchronized(SyncLock::class.java) {
            }
            return maxImageSize
        }
    }
}
