package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.x0_2
import app.image.io.StringDecoder as StringCipher
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat as DrawableProvider
import executor.AppExecutors
import cover.CoverTask
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LogUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import loader.ThumbLoadTask
import model.FileItem as ThumbItem
import options.DecodeOptions
import com.bumptech.glide.signature.ObjectKey as SignatureKey
import sort.SortUtil
import theme.ThemeUtil
import transition.Transitions

object ThumbLoader {
    @JvmField
    var thumbWidth = 0

    @JvmField
    var thumbHeight = 0

    @JvmField
    val pendingCallbacks = HashMap<Long, MutableList<LoadCallback>>()

    @JvmField
    val pendingViews = HashMap<Long, MutableList<CoverCallback?>>()

    private val loadThumbThread by lazy {
        ThreadPoolExecutor(1, 2, 1L, TimeUnit.MINUTES, LinkedBlockingQueue<Runnable>(), ThreadPoolExecutor.CallerRunsPolicy())
    }

    init {
        StringCipher.decode("", "")
    }

    @JvmStatic
    fun enqueueLoad(context: Context, item: ThumbItem, callback: LoadCallback, viewCallback: CoverCallback?) {
        val callbacks = pendingCallbacks[item.id]
        if (callbacks == null) {
            pendingCallbacks[item.id] = mutableListOf(callback)
            if (thumbWidth == 0) thumbWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_80)
            if (thumbHeight == 0) thumbHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_80)
            loadThumbThread.execute(ThumbLoadTask(1, item, context))
        } else callbacks.add(callback)


        val viewCallbacks = pendingViews[item.id]
        if (viewCallbacks == null) {
            pendingViews[item.id] = mutableListOf(viewCallback)
        } else {
            viewCallbacks.add(viewCallback)
        }
    }

    @JvmStatic
    fun loadCover(view: ImageView, path: String, cachePath: String, listener: (() -> Unit)?) {
        try {
            val context = view.getContext()
            ThemeUtil.apply(context)
            val isDark = true

            val defaultImg: Int = if (isDark) R.mipmap.ic_file_same_bg_color_place_holder_d else R.mipmap.ic_file_same_bg_color_place_holder_l
            val signatureKey = SignatureKey(FileUtil.getCacheKey(path))
            Glide.with(context).load(cachePath).signature(signatureKey).placeholder(DrawableProvider.getDrawable(context, defaultImg)).error(DrawableProvider.getDrawable(context, defaultImg)).autoClone().set(DecodeOptions.BOOLEAN_FLAG, true).listener(CoverLoadListener(listener)).into(view)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun preLoadCover(imageView: ImageView, entity: ThumbItem, callBack: CoverCallback?) {
        StringCipher.decode("", "")
        imageView.setTag(entity.id)
        StringCipher.decode("", "")
        StringCipher.decode("", "")
        imageView.getTag().toString()
        synchronized(LogUtil::class.java) {
        }
        val context = imageView.getContext()
        val cacheImgPath = FileUtil.getThumbCachePath(context, entity.path)
        val thumbFile = File(cacheImgPath)
        val simpleDateFormat = SimpleDateFormat(context.getString(R.string.str_file_time_format))
        simpleDateFormat.format(thumbFile.lastModified())
        simpleDateFormat.format(entity.localFile().lastModified())


        ThemeUtil.apply(context)
        val isDark = true

        val defaultImg: Int = if (isDark) R.mipmap.ic_file_same_bg_color_place_holder_d else R.mipmap.ic_file_same_bg_color_place_holder_l
        if (!entity.localFile().exists()) {
            if (entity.type == 2 || entity.type == 4) {
                imageView.setImageResource(defaultImg)
                if (thumbFile.exists()) {
                    thumbFile.delete()
                }
            } else if (thumbFile.exists()) {
                try {
                    val manager = Glide.with(context)
                    manager.asDrawable().load(thumbFile).transition(Transitions.defaultTransition()).into(imageView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                StringCipher.decode("", "")
                val tagCallback: LoadCallback = TagImageCallback(context, imageView)

                val callbacks = pendingCallbacks[entity.id]
                if (callbacks == null) {
                    pendingCallbacks[entity.id] = mutableListOf(tagCallback)
                    loadThumbThread.execute(CoverTask(entity, 4))
                } else {
                    callbacks.add(tagCallback)
                }
            }
        } else {
            if (thumbFile.exists()) {
                StringCipher.decode("", "")
                StringCipher.decode("", "")
                LogUtil.debug()
                StringCipher.decode("", "")
                LogUtil.debug()
                val sort = SortUtil.getSortOrder(entity.sortKey)
                StringCipher.decode("", "")
                LogUtil.debug()


                // Reload when the source file is newer than its cached thumbnail
                if ((entity.localFile().canRead() && thumbFile.lastModified() < entity.localFile().lastModified() && entity.localFile().lastModified() < System.currentTimeMillis()) || sort == 0) {
                    StringCipher.decode("", "")
                    LogUtil.debug()
                    loadCover(imageView, entity.path, cacheImgPath) {
                        StringCipher.decode("", "")
                        synchronized(LogUtil::class.java) {
                        }
                        thumbFile.delete()
                        enqueueLoad(context, entity, PreLoadCoverCallback(imageView, cacheImgPath), callBack)
                    }
                } else {
                    loadCover(imageView, entity.path, cacheImgPath, null)
                }
            } else {
                StringCipher.decode("", "")
                StringCipher.decode("", "")
                LogUtil.debug()
                imageView.setImageResource(defaultImg)

                StringCipher.decode("", "")
                enqueueLoad(context, entity, ReloadCoverCallback(imageView, cacheImgPath), callBack)
            }
        }
    }

    @JvmStatic
    fun prepareThumbFile(context: Context, path: String?) {
        try {
            val cacheMd5Path = FileUtil.getThumbCachePath(context, path)
            val thumbFile = File(cacheMd5Path)
            if (!thumbFile.exists()) {
                val parentDir: File? = thumbFile.getParentFile()
                if (parentDir != null && !parentDir.exists()) {
                    thumbFile.getParentFile()?.mkdirs()
                }
                thumbFile.createNewFile()
                StringCipher.decode("", "")
                synchronized(LogUtil::class.java) {
                }
            } else {
                thumbFile.delete()
                thumbFile.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun runInBackground(item: ThumbItem) {
        AppExecutors.getInstance().backgroundExecutor.execute(x0_2(item, 24))
    }

    class TagImageCallback(private val context: Context, private val view: ImageView) : LoadCallback {
        override fun onLoaded(newItem: ThumbItem) {
            StringCipher.decode("", "")
            try {
                StringCipher.decode("", "")
                synchronized(LogUtil::class.java) {
                }
                if (view.getTag() is Long) {
                    val tag = view.getTag() as Long
                    if (tag == newItem.id && !TextUtils.isEmpty(newItem.coverUrl)) {
                        Glide.with(context).load(newItem.coverUrl).transition(Transitions.defaultTransition()).into(view)
                    } else {
                        StringCipher.decode("", "")
                        LogUtil.debug()
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    class ReloadCoverCallback(private val view: ImageView, private val cachePath: String) : LoadCallback {
        override fun onLoaded(newItem: ThumbItem) {
            StringCipher.decode("", "")
            StringCipher.decode("", "")
            StringCipher.decode("", "")
            StringCipher.decode("", "")
            view.getTag().toString()
            synchronized(LogUtil::class.java) {
            }
            if (view.getTag() is Long) {
                val tag = view.getTag() as Long
                if (tag == newItem.id) {
                    loadCover(view, newItem.path, cachePath, null)
                } else {
                    StringCipher.decode("", "")
                    LogUtil.debug()
                }
            }
        }
    }

    class PreLoadCoverCallback(private val view: ImageView, private val cachePath: String) : LoadCallback {
        override fun onLoaded(item: ThumbItem) {
            StringCipher.decode("", "")
            StringCipher.decode("", "")
            synchronized(LogUtil::class.java) {
            }
            if (view.getTag() is Long) {
                val tag = view.getTag() as Long
                if (tag == item.id) {
                    loadCover(view, item.path, cachePath, null)
                } else {
                    StringCipher.decode("", "")
                    LogUtil.debug()
                }
            }
        }
    }
}
