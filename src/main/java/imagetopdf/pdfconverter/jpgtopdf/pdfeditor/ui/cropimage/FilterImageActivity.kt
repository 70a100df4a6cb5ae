package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage

import app.adconfig.AdConfigHelper
import app.ads7.AdLogger
import app.ads7.ActivityHelper
import app.mediation.AdLoader
import app.ads.FilterImageAdLoader
import app.ads.OwnerAdListener
import app.ads.ViewHeightLimiter
import app.ads.loader.AdLoaderFactory
import app.analytics.AnalyticsEvents

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.background.ActionHandler
import app.background.TaskRunnable
import app.base.ThemedActivity
import app.imagecache.ImageCache
import app.dispatch3.MultiTypeHolder as ImageLoadCallback

import com.zaldadex.pdfscanner.filterlib.group.BaseGroupAiFilter
import com.zaldadex.pdfscanner.filterlib.group.enumerate.AdjustableType
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType
import com.google.ads.ADRequestList

import app.image.io.ImageSelection
import app.image.io.StringDecoder
import app.image.io.StorageHelper
import app.util2.AdInitializer
import app.files.DialogConfig
import app.dispatch.BuilderAppender
import app.dispatch.DispatchRunnable
import app.editor.callbacks.ApplyFilterTask
import app.editor.callbacks.BitmapSaveContinuation
import app.editor.callbacks.FilterDeleteCallback
import app.editor.callbacks.FilterSaveCallback
import app.editor.callbacks.ProgressUpdateTask
import app.editor.callbacks.RenameImageCallback
import app.editor.callbacks.RotateImageTask
import events.AdShownEvent
import app.export.DebugLog
import app.export.PdfExporter

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.CropData
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.FilterData
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.EdgeImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter.FilterImageRVAdapter
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter.FilterImageVPAdapter
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.myview.AdjustSettingView
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data.PaperSize
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PaperSizeDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog3
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AiFilterUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PaperUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.StorageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TreeMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.B_2

import app.listener.DispatchTask
import events.ActionEvent
import navigation.ActivityTracker

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permission.PermissionChecker
import app.prefs2.AppSettings
import app.prefs2.AppSettings2
import app.ui.anim.ClickRunnable
import app.prefs2.SessionStore
import tasks.SaveCompleteTask
import tracking.EventLogger

open class FilterImageActivity : ThemedActivity(), View.OnClickListener {

    init {
        StringDecoder.decode("", "")
    }

    lateinit var pageCounter: TextView
    lateinit var filterRecycler: RecyclerView
    lateinit var retouchLayout: LinearLayout
    lateinit var enhanceLayout: LinearLayout
    lateinit var adjustLayout: LinearLayout
    lateinit var saveButton: TextView
    lateinit var filterAdapter: FilterImageRVAdapter

    @JvmField
    var pageAdapter: FilterImageVPAdapter? = null

    @JvmField
    var adjustSettingView: AdjustSettingView? = null
    lateinit var bannerContainer: LinearLayout
    lateinit var proLayout: RelativeLayout
    lateinit var cropRoot: ViewGroup
    lateinit var zoomLayout: LinearLayout
    lateinit var zoomOutButton: ImageView
    lateinit var zoomInButton: ImageView
    lateinit var paperSizeLayout: LinearLayout
    lateinit var moreLayout: LinearLayout
    lateinit var editLayout: LinearLayout

    @JvmField
    var paperSizeText: TextView? = null

    @JvmField
    var processExecutor: ThreadPoolExecutor? = null

    @JvmField
    var resumeCount = 0

    @JvmField
    var sourceName: String? = null

    @JvmField
    var paperSize: PaperSize? = null

    @JvmField
    var showHint = false
    lateinit var progressHelper: ProgressDialogHelper

    @JvmField
    var entryTag: String? = null

    @JvmField
    var entryPath: String? = null

    @JvmField
    var processStartTime: Long = 0
    lateinit var backButton: AppCompatImageView
    lateinit var titleView: TextView
    lateinit var renameButton: AppCompatImageView
    lateinit var cropButton: AppCompatImageView
    lateinit var deleteButton: AppCompatImageView
    lateinit var viewPager: ViewPager2
    lateinit var prevButton: ImageView
    lateinit var nextButton: ImageView

    @JvmField
    var proUser = false

    @JvmField
    var filterEdited = false

    @JvmField
    var paused = false

    @JvmField
    var pendingOpen = false

    @JvmField
    var mode = 0

    @JvmField
    var autoCropEnabled = false

    @JvmField
    var sessionId: Long = -1L

    @JvmField
    var currentIndex = 0
    /** The rotation of the current image while RotateImageTask turns it, in degrees. */
    @JvmField
    var spareCounter = 0

    @JvmField
    var entryType = -1

    @JvmField
    val imageList = ArrayList<Image>()

    @JvmField
    val imageCache = TreeMap<Int, Image>()

    @JvmField
    val processingFlags = BooleanArray(2)

    @JvmField
    var zoomLevel = 1.5f

    @JvmField
    var allowLoad = true

    @JvmField
    var needsPermission = false

    @JvmField
    var saveInProgress = false

    @JvmField
    val resultHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            val activity = this@FilterImageActivity
            when (message.what) {
                30 -> {
                    activity.pendingOpen = true
                    if (activity.paused) {
                        return
                    }
                    val intent = Intent(activity, ImportImageActivity::class.java)
                    intent.putExtra(StringDecoder.decode("", ""), activity.sessionId)
                    intent.putExtra(StringDecoder.decode("", ""), activity.entryPath)
                    intent.putExtra(StringDecoder.decode("", ""), activity.entryType)
                    intent.putExtra(StringDecoder.decode("", ""), activity.showHint)
                    intent.putExtra(StringDecoder.decode("", ""), activity.sourceName)
                    activity.startActivity(intent)
                    EventBus.getDefault().post(ActionEvent(1))
                    ImageCache.clear()
                    ActivityTracker.closeAll(activity)
                    activity.finish()
                    activity.pendingOpen = false
                }

                31 -> {
                    LoadingDialogManager.dismissDialog()
                    val image = message.obj as Image
                    val index = message.arg1
                    if (index != activity.currentIndex) {
                        activity.currentIndex = index
                        activity.viewPager.setCurrentItem(index)
                    }
                    StringDecoder.decode("", "")
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    val position = activity.currentIndex
                    val adapter = activity.pageAdapter!!
                    val filterGroup = adapter.filters[adapter.getImageKey(position)]
                    if (filterGroup != null) {
                        filterGroup.updateBitmap(null)
                    }
                    adapter.bitmapCache.remove(adapter.getImageKey(position))
                    adapter.notifyItemChanged(position)
                    activity.filterAdapter.setBmp(image)
                    PdfExporter.saveImagesAsNew(10, activity.imageList, activity.sessionId, activity.mode)
                }

                32 -> {
                    MessageUtils.showMessageToast(activity, activity.resources.getString(2131886670))
                    activity.finish()
                }

                else -> {}
            }
        }
    }

    @JvmField
    var taskCount = 0

    final override fun initViews() {
        adjustSettingView = findViewById(R.id.adjustSettingView)
        backButton = findViewById(R.id.btn_back)
        titleView = findViewById(R.id.tv_title)
        renameButton = findViewById(R.id.btn_rename)
        cropButton = findViewById(R.id.btn_crop)
        deleteButton = findViewById(R.id.btn_delete)
        viewPager = findViewById(R.id.edit_pager)
        cropRoot = findViewById(R.id.crop_root_container)
        prevButton = findViewById(R.id.btn_prev)
        nextButton = findViewById(R.id.btn_next)
        pageCounter = findViewById(R.id.page_counter)
        filterRecycler = findViewById(R.id.filter_list)
        retouchLayout = findViewById(R.id.adjust_options_container)
        enhanceLayout = findViewById(R.id.retouch_options_container)
        adjustLayout = findViewById(R.id.adj_btn)
        saveButton = findViewById(R.id.btn_save)
        bannerContainer = findViewById(R.id.banner_container)
        paperSizeLayout = findViewById(R.id.paper_size_layout)
        paperSizeText = findViewById(R.id.paper_size_tv)
        val adjustButton = findViewById<ImageView>(R.id.adjust_btn)
        moreLayout = findViewById(R.id.more_list_ll)
        editLayout = findViewById(R.id.edit_ll)
        proLayout = findViewById(R.id.pro_ll)
        zoomOutButton = findViewById(R.id.zoom_out_iv)
        zoomInButton = findViewById(R.id.zoom_in_iv)
        zoomLayout = findViewById(R.id.zoom_ll)

        proUser = AppSettings.getInstance(this).isProEnabled
        if (proUser) {
            AnalyticsEvents.logClickEvent(
                this,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        } else {
            AnalyticsEvents.logClickEvent(
                this,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
    }

    final override fun getLayoutId() = R.layout.activity_before_after_edit

    final override fun initData() {
        backButton.setOnClickListener(this)
        renameButton.setOnClickListener(this)
        cropButton.setOnClickListener(this)
        deleteButton.setOnClickListener(this)
        prevButton.setOnClickListener(this)
        nextButton.setOnClickListener(this)
        retouchLayout.setOnClickListener(this)
        enhanceLayout.setOnClickListener(this)
        adjustLayout.setOnClickListener(this)
        saveButton.setOnClickListener(this)
        paperSizeLayout.setOnClickListener(this)
        moreLayout.setOnClickListener(this)
        editLayout.setOnClickListener(this)
        zoomInButton.setOnClickListener(this)
        zoomOutButton.setOnClickListener(this)
    }

    fun showExitDialog() {
        AnalyticsEvents.logClickEvent(
            this,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        if (this.adjustSettingView!!.visibility == View.VISIBLE) {
            this.adjustSettingView!!.visibility = View.GONE
            val color = resources.getColor(R.color.navigationBarColor_before_after)
            window.navigationBarColor = color
            return
        }

        val config = DialogConfig().apply {
            title = resources.getString(R.string.save_doc)
            message = resources.getString(R.string.cam_save_messgae)
            positiveText = resources.getString(R.string.save_changes)
            negativeText = resources.getString(R.string.discard_changes)
        }
        WeakDialogHolder.showDialog(this, config, FilterSaveCallback(this))
    }

    fun checkLockState() {
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
    }

    fun reloadImages(z: Boolean) {
        StringDecoder.decode("", "")
        StringDecoder.decode(
            "",
            ""
        )
        if (!allowLoad) {
            return
        }
        LoadingDialogManager.showDialog(this)
        Thread(RotateImageTask(this, z)).start()
    }

    fun startEdgeEditor(i: Int) {
        var index = currentIndex
        if (mode == 11) {
            index = i
        }
        val images = imageList
        if (index >= 0 && index < images.size) {
            val cropRectFList = ArrayList<CaptureImageFile>()
            for (i1 in 0 until images.size) {
                val image = images[i1]
                val pattern = resources.getString(R.string.default_named_pattern_before_after)
                val format: DateFormat = SimpleDateFormat(pattern)
                val rePath = StringDecoder.decode("", "") + format.format(Date()) +
                        StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                image.path
                val autoCropPointList = image.cropData?.autoCropPointList
                val autoCrop = image.isAutoCrop || !autoCropEnabled
                val manualCropPointList = image.cropData?.manualCropPointList
                val hasManualCrop = manualCropPointList != null && !manualCropPointList.isEmpty()
                val fileId = image.id.toInt()
                val name = image.name
                val path = image.path
                val createTime = image.createTime
                val changeTime = image.changeTime
                StorageHelper.getInstance()
                val path2 = StorageHelper.getInternalTempDir() + rePath
                val roteInt = image.roteInt
                val cropRectF = CaptureImageFile(
                    fileId,
                    name,
                    path,
                    0,
                    autoCropPointList,
                    createTime,
                    changeTime,
                    path2,
                    autoCrop,
                    hasManualCrop,
                    roteInt
                )
                val adapter = pageAdapter!!
                val filterGroup = adapter.filters[adapter.getImageKey(i1)]
                if (filterGroup != null) {
                    cropRectF.filterData = FilterData.fromFilterGroup(filterGroup)
                }
                cropRectFList.add(cropRectF)
            }

            // EdgeImageActivity reads the files from this cache
            ImageCache.setCaptureFiles(cropRectFList)

            val intent = Intent(this, EdgeImageActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), false)
            intent.putExtra(StringDecoder.decode("", ""), sessionId)
            intent.putExtra(StringDecoder.decode("", ""), true)
            intent.putExtra(StringDecoder.decode("", ""), true)
            intent.putExtra(StringDecoder.decode("", ""), true)
            intent.putExtra(StringDecoder.decode("", ""), cropRectFList.size)
            intent.putExtra(StringDecoder.decode("", ""), i)
            intent.putExtra(StringDecoder.decode("", ""), sourceName)
            intent.putExtra(StringDecoder.decode("", ""), mode)
            intent.putExtra(StringDecoder.decode("", ""), autoCropEnabled)
            intent.putExtra(StringDecoder.decode("", ""), true)
            intent.putExtra(EXTRA_EDITED, filterEdited)
            this.startActivityForResult(intent, 10021)
            return
        }

        val key = StringDecoder.decode("", "")
        val builder = StringBuilder()
        BuilderAppender.appendJoinedAndInt(index, "CWQwZRhvBmkDaStuPQ==", "Rn6Me6UB", builder)
        AnalyticsEvents.logErrorEvent(
            this,
            key,
            builder.append(StringDecoder.decode("", "")).append(images.size).toString()
        )
    }

    fun saveFilteredImages(outputDir: String) {
        val snapshot = ArrayList<Image>(imageList)
        val id = sessionId
        if (id == -1L) {
            PdfExporter.saveImagesAsNew(11, snapshot, id, mode)
        }
        progressHelper.setMessage(resources.getString(R.string.cam_filter_dialog_message_index))

        val progressCallback = FilterCallback(outputDir)

        val buffer = ByteArray(0)
        val startTime = System.currentTimeMillis()
        StringDecoder.decode(
            "",
            ""
        )
        synchronized(SyncLock::class.java) {}
        if (B_2.r(this)) {
            runOnUiThread(ClickRunnable(progressCallback, 20))
        }

        StringDecoder.decode("", "")
        SyncLock.tick()
        AdConfigHelper.getInstance()
        val poolSizes = AdConfigHelper.getMemoryScale(this)
        val corePoolSize = poolSizes[0]
        val maximumPoolSize = poolSizes[1]
        val threadPoolExecutor = ThreadPoolExecutor(
            corePoolSize,
            maximumPoolSize,
            (100000 * 0.05).toInt().toLong(),
            TimeUnit.SECONDS,
            LinkedBlockingDeque<Runnable>(100000),
            ThreadPoolExecutor.CallerRunsPolicy()
        )
        processExecutor = threadPoolExecutor
        val progress = IntArray(1)
        val imageCount = snapshot.size
        progressCallback.onProgress(imageCount, 0)
        StringDecoder.decode("", "")
        SyncLock.tick()
        val bitmaps = arrayOfNulls<Bitmap>(2)
        imageCache.clear()
        processStartTime = System.currentTimeMillis()

        for (index in 0 until snapshot.size) {
            val image = snapshot[index]
            processExecutor!!.execute(
                ApplyFilterTask(
                    this,
                    index,
                    image,
                    outputDir,
                    progressCallback,
                    this,
                    bitmaps,
                    buffer,
                    imageCount,
                    progress,
                    startTime
                )
            )
        }
    }

    fun adjustZoom(z: Boolean) {
        if (z) {
            if (zoomLevel < 5f) {
                zoomLevel += 0.5f
            } else if (zoomLevel > 5f) {
                zoomLevel = 5f
            }
        } else {
            if (zoomLevel > 1.0f) {
                zoomLevel -= 0.5f
            } else if (zoomLevel < 1.0f) {
                zoomLevel = 1.0f
            }
        }
        val adapter: FilterImageVPAdapter = pageAdapter!!
        adapter.zoomScale = zoomLevel
        adapter.needsInitialZoom = true
        adapter.notifyItemChanged(currentIndex, true)
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        if (requestCode == 10021) {
            if (resultCode == 20010) {
                if (data != null) {
                    val absFilePath = data.getStringExtra(StringDecoder.decode("", ""))
                    val viewName = data.getStringExtra(StringDecoder.decode("", ""))
                    currentIndex = data.getIntExtra(
                        StringDecoder.decode("", ""),
                        currentIndex
                    )
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    val size: Int = imageList.size
                    if (size > currentIndex) {
                        val image = imageList[currentIndex]
                        image.name = viewName
                        image.path = absFilePath
                        image.cropData = CropData()
                        image.roteInt = 0
                        image.changeTime = System.currentTimeMillis()
                        titleView.text = viewName
                        val adapter = pageAdapter!!
                        val position = currentIndex
                        val filterGroup = adapter.filters[adapter.getImageKey(position)]
                        if (filterGroup != null) {
                            filterGroup.updateBitmap(null)
                        }
                        adapter.bitmapCache.remove(adapter.getImageKey(position))
                        adapter.notifyItemChanged(position)
                        filterAdapter.setBmp(image)
                        PdfExporter.saveImagesAsNew(10, imageList, sessionId, mode)
                        return
                    }
                    AnalyticsEvents.logErrorEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    return
                }
            } else if (resultCode == 20013) {
                if (data != null) {
                    currentIndex = data.getIntExtra(
                        StringDecoder.decode("", ""),
                        currentIndex
                    )
                    autoCropEnabled = data.getBooleanExtra(
                        StringDecoder.decode("", ""), false
                    )
                    val selectedImages = ImageSelection.selectedImages
                    if (selectedImages.size > 0 && currentIndex < selectedImages.size) {
                        this.imageList.clear()
                        this.imageList.addAll(selectedImages)
                        val adapter = pageAdapter!!
                        val filterImages = this.imageList
                        adapter.bitmapCache.clear()
                        val images = adapter.images
                        images.clear()
                        val filters = adapter.filters
                        if (filters.size > filterImages.size) {
                            val ids = filterImages.map { it.id.toString() }
                            val kept = LinkedHashMap<String, BaseGroupAiFilter?>()
                            for ((key, value) in filters) {
                                if (ids.contains(key)) {
                                    kept[key] = value
                                }
                            }
                            // Reapply the saved adjustments to groups that still belong to an image
                            for (image in filterImages) {
                                val group = FilterData.run { image.applyToImage(adapter.activity) }
                                if (group != null) {
                                    val existing = filters[image.id.toString()]
                                    existing?.syncAdjustments(group.adjustments)
                                }
                            }
                        }
                        images.addAll(filterImages)
                        if (adapter.layoutType == 4 && filterImages.size == 1) {
                            adapter.showPaperType = true
                        }
                        adapter.notifyDataSetChanged()
                        val zoomAdapter = pageAdapter!!
                        zoomAdapter.zoomScale = 1.5f
                        zoomAdapter.needsInitialZoom = true
                        zoomAdapter.notifyItemChanged(currentIndex, false)
                        viewPager.setCurrentItem(currentIndex, false)
                        filterAdapter.setBmp(this.imageList[currentIndex])
                    }
                }
            } else if (resultCode == 20011) {
                finish()
            }
        }
    }

    final override fun onBackPressed() {
        showExitDialog()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.adj_btn -> {
                val canApplyAll = imageList.size > 1
                AnalyticsEvents.logClickEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                val adapter = pageAdapter ?: return
                val filterGroup = adapter.filters[adapter.getImageKey(currentIndex)]
                if (filterGroup != null) {
                    proUser = AppSettings.getInstance(this).isProEnabled
                    val settingView = adjustSettingView
                    if (settingView != null && settingView.ready) {
                        settingView.visibility = View.VISIBLE
                        window.navigationBarColor = resources.getColor(R.color.navigationBarColor_adjust_setting)
                        val backup = filterGroup.copyAdjustments()
                        val items = filterGroup.adjustments
                        adjustSettingView!!.setData(this, proUser, canApplyAll, true, items,
                            object : AdjustSettingView.AdjustListener {
                                override fun onApply() {}

                                override fun onValueChanged(type: AdjustableType, progress: Int, fromUser: Boolean) {
                                    try {
                                        if (filterGroup.filterType == GroupAiFilterType.RAW) {
                                            filterEdited = true
                                        }
                                        filterGroup.setAdjustmentValue(type, progress / 100.0f)
                                        pageAdapter!!.adjustFilter(currentIndex, type, progress)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onAction(action: Int) {
                                    var i2 = 0
                                    if (action == 0) {
                                        // Reset to the values from before editing
                                        if (mode == 11) {
                                            val pagerAdapter = pageAdapter!!
                                            val baseIndex = currentIndex
                                            if (pagerAdapter.layoutType == 4) {
                                                while (i2 < 2) {
                                                    val images = pagerAdapter.images
                                                    if (images.size <= baseIndex + i2) {
                                                        break
                                                    }
                                                    val img = images[baseIndex + i2]
                                                    val group = pagerAdapter.filters[img.id.toString()]
                                                    group?.syncAdjustments(backup)
                                                    i2++
                                                }
                                            }
                                        } else {
                                            filterGroup.syncAdjustments(backup)
                                        }
                                        pageAdapter!!.notifyItemChanged(currentIndex, 1)
                                    } else if (action == 1) {
                                        proUser = AppSettings.getInstance(this@FilterImageActivity).isProEnabled
                                        StringDecoder.decode("", "")
                                        StringDecoder.decode("", "")
                                        AnalyticsEvents.logClickEvent(
                                            this@FilterImageActivity,
                                            StringDecoder.decode("", ""),
                                            StringDecoder.decode("", "")
                                        )
                                        if (this@FilterImageActivity.proUser) {
                                            val pagerAdapter = pageAdapter!!
                                            // Apply the current adjustments to every other image
                                            for (filter in pagerAdapter.filters.values) {
                                                if (filter != filterGroup) {
                                                    filter?.syncAdjustments(filterGroup.adjustments)
                                                }
                                            }
                                            while (i2 < imageList.size) {
                                                if (i2 != currentIndex) {
                                                    pageAdapter!!.notifyItemChanged(i2)
                                                }
                                                i2++
                                            }
                                        }
                                    }
                                    adjustSettingView!!.visibility = View.GONE
                                    window.navigationBarColor = resources.getColor(R.color.navigationBarColor_before_after)
                                }
                            })
                    }
                }
            }

            R.id.btn_back -> showExitDialog()

            R.id.btn_delete, R.id.more_list_ll -> {
                AnalyticsEvents.logClickEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                val config = DialogConfig().apply {
                    title = resources.getString(R.string.page_delete)
                    message = resources.getString(R.string.cam_delete_message)
                    negativeText = resources.getString(R.string.cam_saveograghy_cancel)
                }
                WeakDialogHolder.showDialog(this, config, FilterDeleteCallback(this))
            }

            R.id.btn_save -> {
                try {
                    if (ThrottledClickListener.isRepeatedViewWithin(view.id, 500L)) {
                        return
                    }
                    val filterType = AiFilterUtils.getFilterKey(
                        AiFilterUtils.getFilterTypeByIndex(AppSettings.getInstance(this).filterType)
                    )
                    StringDecoder.decode("", "")
                    synchronized(SyncLock::class.java) {}
                    val type = entryType
                    if (type != 0 && type != 1) {
                        if (type == 2) {
                            val tagged = entryTag + StringDecoder.decode("", "") + filterType
                            val label = if (TextUtils.isEmpty(entryTag)) {
                                StringDecoder.decode("", "") + filterType
                            } else tagged
                            AnalyticsEvents.logFilterPermissionEvent(
                                this,
                                StringDecoder.decode("", "") + filterType,
                                label
                            )
                        } else {
                            val tagged = entryTag + StringDecoder.decode("", "") + filterType
                            val label = if (TextUtils.isEmpty(entryTag)) {
                                StringDecoder.decode("", "") + filterType
                            } else tagged
                            AnalyticsEvents.logFilterPermissionEvent(
                                this,
                                StringDecoder.decode("", "") + filterType,
                                label
                            )
                        }
                    } else {
                        AnalyticsEvents.logFilterPermissionEvent(
                            this,
                            StringDecoder.decode("", "") + filterType,
                            StringDecoder.decode("", "") + filterType
                        )
                    }

                    if (TextUtils.equals(sourceName, StringDecoder.decode("", ""))) {
                        val entry = entryType
                        val encoded: String
                        val salt: String
                        if (entry != 0 && entry != 1) {
                            encoded = "D2E6ZTph"
                            salt = "kAgxQcos"
                        } else {
                            encoded = "BW1n"
                            salt = "Qv1sixJ1"
                        }
                        val currentEntry = StringDecoder.decode(encoded, salt)
                        if (!AppSettings.getInstance(this).isAnalyticsOff) {
                            val eventName = StringDecoder.decode("", "")
                            EventLogger.logEvent(
                                this,
                                StringDecoder.decode("", ""),
                                eventName,
                                currentEntry
                            )
                        }
                    }

                    if (mode != 0) {
                        val tag = SessionStore.getInstance().lastTag
                        val label = if (TextUtils.isEmpty(tag)) StringDecoder.decode("", "") else tag!!
                        AnalyticsEvents.logFunctionEvent(
                            this,
                            StringDecoder.decode("", ""),
                            label
                        )
                    }

                    val totalSizeMb = FileUtils.getTotalSizeMb(imageList)
                    val availableStorageMb = StorageUtils.getAvailableStorageMb()
                    ImageSelection.getInstance(this).setProgress(totalSizeMb)
                    if (totalSizeMb > availableStorageMb) {
                        StorageDialog.showWarning(this, false)
                        return
                    }

                    StorageHelper.getInstance()
                    val outputRoot = StorageHelper.getOutputDir()
                    var baseOutputDir = outputRoot + System.currentTimeMillis()
                    StorageHelper.getInstance()
                    if (!StorageHelper.ensureDir(baseOutputDir)) {
                        baseOutputDir = outputRoot + System.currentTimeMillis() + File.separator
                    }
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    imageList.size
                    SyncLock.tick()
                    if (mode != 0) {
                        processingFlags[1] = false
                    } else {
                        processingFlags[1] = true
                    }
                    saveFilteredImages(baseOutputDir)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AnalyticsEvents.logErrorEvent(
                        this,
                        StringDecoder.decode("", ""),
                        "" + e.message
                    )
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    AnalyticsEvents.logErrorEvent(
                        this,
                        StringDecoder.decode("", ""),
                        "" + e.message
                    )
                }
            }

            R.id.btn_crop -> {
                AnalyticsEvents.logClickEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                val index = currentIndex
                val images = imageList
                if (index >= 0 && index < images.size) {
                    val image = images[currentIndex]
                    val pattern = resources.getString(R.string.default_named_pattern_before_after)
                    val format: DateFormat = SimpleDateFormat(pattern)
                    val s = StringDecoder.decode("", "") + format.format(Date()) +
                            StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    image.path
                    val pointList = image.cropData?.autoCropPointList
                    val manualCropPointList = image.cropData?.manualCropPointList
                    val hasManualCrop = manualCropPointList != null && !manualCropPointList.isEmpty()
                    StringDecoder.decode("", "")
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    val fileId = image.id.toInt()
                    val name = image.name
                    val path = image.path
                    val createTime = image.createTime
                    val changeTime = image.changeTime
                    StorageHelper.getInstance()
                    val path2 = StorageHelper.getInternalTempDir() + s
                    val rotInt = image.roteInt
                    val technologyData = CaptureImageFile(
                        fileId,
                        name,
                        path,
                        0,
                        pointList,
                        createTime,
                        changeTime,
                        path2,
                        true,
                        hasManualCrop,
                        rotInt
                    )
                    val cropRectFList = ArrayList<CaptureImageFile>()
                    cropRectFList.add(technologyData)
                    val intent = Intent(this, EdgeImageActivity::class.java)
                    ImageCache.setCaptureFiles(cropRectFList)
                    intent.putExtra(StringDecoder.decode("", ""), 0)
                    intent.putExtra(StringDecoder.decode("", ""), currentIndex)
                    intent.putExtra(StringDecoder.decode("", ""), true)
                    intent.putExtra(StringDecoder.decode("", ""), sessionId)
                    intent.putExtra(StringDecoder.decode("", ""), sourceName)
                    intent.putExtra(StringDecoder.decode("", ""), true)
                    this.startActivityForResult(intent, 10021)
                    return
                }
                AnalyticsEvents.logErrorEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + currentIndex +
                            StringDecoder.decode("", "") + images.size
                )
            }

            R.id.adjust_options_container -> {
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                AnalyticsEvents.logClickEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                // Both buttons share one click guard
                if (ThrottledClickListener.isRepeatedAmong(
                        view.id, intArrayOf(
                            R.id.adjust_options_container,
                            R.id.retouch_options_container
                        )
                    )
                ) {
                    return
                }
                reloadImages(false)
            }

            R.id.btn_prev -> {
                if (ThrottledClickListener.isRepeatedViewWithin(view.id, 500L)) {
                    StringDecoder.decode("", "")
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    return
                }
                if (currentIndex <= 0) {
                    return
                }
                if (currentIndex == 1) {
                    prevButton.isEnabled = false
                }
                currentIndex--
                viewPager.setCurrentItem(currentIndex)
                nextButton.isEnabled = true
            }

            R.id.btn_next -> {
                if (ThrottledClickListener.isRepeatedViewWithin(view.id, 500L)) {
                    StringDecoder.decode("", "")
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    return
                }
                if (currentIndex >= imageList.size - 1) {
                    return
                }
                currentIndex++
                viewPager.setCurrentItem(currentIndex)
                prevButton.isEnabled = true
                if (currentIndex == imageList.size - 1) {
                    nextButton.isEnabled = false
                }
            }

            R.id.btn_rename -> {
                AnalyticsEvents.logClickEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                try {
                    val name = imageList[currentIndex].name
                    val callback = RenameImageCallback(this)
                    RenameDialog3(this, name, callback).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.retouch_options_container -> {
                AnalyticsEvents.logClickEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                if (ThrottledClickListener.isRepeatedAmong(
                        view.id, intArrayOf(
                            R.id.adjust_options_container,
                            R.id.retouch_options_container
                        )
                    )
                ) {
                    return
                }
                reloadImages(true)
            }

            R.id.zoom_in_iv -> {
                if (ThrottledClickListener.isRepeatedViewWithin(view.id, 300L)) {
                    return
                }
                adjustZoom(true)
            }

            R.id.zoom_out_iv -> {
                if (ThrottledClickListener.isRepeatedViewWithin(view.id, 300L)) {
                    return
                }
                adjustZoom(false)
            }

            R.id.edit_ll -> {
                AnalyticsEvents.logFunctionEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                startEdgeEditor(currentIndex)
            }

            R.id.paper_size_layout -> {
                val currentSize = paperSize
                val listener = ActionHandler(this, 13)
                val dialog = PaperSizeDialog(this)
                val defaultSize = PaperSize.A3
                dialog.activity = this
                dialog.paperSize = currentSize
                dialog.adapter = listener
                dialog.show()
            }

            else -> {}
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hasCrashed) {
            return
        }
        EventBus.getDefault().register(this)
        if (savedInstanceState == null) {
            if (PermissionChecker.hasStoragePermissions(this)) {
                needsPermission = true
            } else if (PermissionChecker.hasFileAccess(this)) {
                needsPermission = true
            }
        } else {
            val hasPermission = PermissionChecker.hasStoragePermissions(this) ||
                    PermissionChecker.hasFileAccess(this)
            needsPermission =
                savedInstanceState.getBoolean(StringDecoder.decode("", ""), false)
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {}
            // Permission was revoked while the activity was in the background
            if (!hasPermission && needsPermission != hasPermission) {
                finish()
                return
            }
        }

        progressHelper = ProgressDialogHelper(this, 17)

        val intent2 = intent
        if (intent2 != null) {
            sessionId = intent2.getLongExtra(StringDecoder.decode("", ""), -1L)
            entryType = intent2.getIntExtra(StringDecoder.decode("", ""), -1)
            showHint = intent2.getBooleanExtra(StringDecoder.decode("", ""), false)
            entryTag = intent2.getStringExtra(StringDecoder.decode("", ""))
            entryPath = intent2.getStringExtra(StringDecoder.decode("", ""))
            mode = intent2.getIntExtra(StringDecoder.decode("", ""), 0)
            sourceName = intent2.getStringExtra(StringDecoder.decode("", ""))
            autoCropEnabled =
                intent2.getBooleanExtra(StringDecoder.decode("", ""), false)
            intent2.getIntExtra(StringDecoder.decode("", ""), 0)
            filterEdited = intent2.getBooleanExtra(EXTRA_EDITED, false)
            if (TextUtils.equals(sourceName, StringDecoder.decode("", ""))) {
                val entry = this.entryType
                val encoded: String
                val salt: String
                if (entry != 0 && entry != 1) {
                    encoded = "D2E6ZTph"
                    salt = "k6T2NVAZ"
                } else {
                    encoded = "Xm1n"
                    salt = "AO7JkOsB"
                }
                val eventName = StringDecoder.decode(encoded, salt)
                val defaultParam = AnalyticsEvents.DEFAULT_MODE
                if (!AppSettings.getInstance(this).isAnalyticsOff) {
                    val eventTrigger = StringDecoder.decode("", "")
                    EventLogger.logEvent(
                        this,
                        StringDecoder.decode("", ""),
                        eventTrigger,
                        eventName
                    )
                }
            }
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            DebugLog.trace()
        }
        val selectedImages = ImageSelection.selectedImages

        if (selectedImages.isEmpty()) {
            try {
                if (savedInstanceState == null) {
                    PdfExporter.isRunning = false
                    PdfExporter.requestPdfLoad(this, ImageLoadCallback(this, 18))
                } else {
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            PdfExporter.saveImagesAsNew(10, selectedImages, sessionId, mode)
        }

        val imageList = this.imageList
        imageList.clear()
        imageList.addAll(selectedImages)
        if (!imageList.isEmpty()) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            imageList.size
            filterAdapter = FilterImageRVAdapter(this, this)

            val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            filterRecycler.setLayoutManager(layoutManager)
            filterAdapter.setBmp(imageList[currentIndex])
            val filterType = AppSettings.getInstance(this).filterType
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            val filterTypeByIndex = AiFilterUtils.getFilterTypeByIndex(filterType)
            val filterRVAdapter = filterAdapter
            val list = filterRVAdapter.filters
            val count = list.size
            for (index in 0 until count) {
                if (filterTypeByIndex == (list[index] as BaseGroupAiFilter).filterType) {
                    filterRVAdapter.selectedPosition = index
                    break
                }
            }
            filterRecycler.setAdapter(filterAdapter)
            val scrollIndex: Int = filterAdapter.selectedPosition
            if (scrollIndex > 2) {
                filterRecycler.scrollToPosition(scrollIndex - 2)
            }
            val adapterMode: Int
            val currentMode = mode
            if (currentMode != 10) {
                if (currentMode != 11) {
                    adapterMode = 1
                } else {
                    cropRoot.visibility = View.INVISIBLE
                    adapterMode = 4
                }
            } else {
                adapterMode = 3
            }
            val lastTag = SessionStore.getInstance().lastTag
            if (TextUtils.isEmpty(lastTag)) {
                paperSize = PaperSize.A4
            } else {
                paperSize = PaperSize.valueOf(lastTag!!)
            }
            val sizeView = paperSizeText
            if (sizeView != null) {
                val size = paperSize
                if (size != null) {
                    sizeView.text = size.name
                }
            }
            pageAdapter = FilterImageVPAdapter(
                this,
                ArrayList(imageList),
                adapterMode,
                paperSize!!,
                zoomLevel,
                this
            )
            pageAdapter!!.setHasStableIds(true)
            viewPager.setAdapter(pageAdapter)
            viewPager.registerOnPageChangeCallback(FilterPageChangeCallback(this))

            titleView.text = imageList[currentIndex].name
            if (selectedImages.size == 1) {
                prevButton.visibility = View.GONE
                nextButton.visibility = View.GONE
                if (mode != 0) {
                    cropRoot.visibility = View.INVISIBLE
                }
            } else {
                if (showHint) {
                    AnalyticsEvents.logShowEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }
                prevButton.isEnabled = false
                nextButton.isEnabled = true
                prevButton.visibility = View.VISIBLE
                nextButton.visibility = View.VISIBLE
            }

            val position = currentIndex + 1
            if (LocaleManager.isContextRtl(this)) {
                pageCounter.text = "" + imageList.size + StringDecoder.decode("", "") + position
            } else {
                pageCounter.text = "" + position + StringDecoder.decode("", "") + imageList.size
            }
            if (mode != 0) {
                paperSizeLayout.visibility = View.VISIBLE
                editLayout.visibility = View.VISIBLE
                moreLayout.visibility = View.VISIBLE
                proLayout.visibility = View.VISIBLE
                zoomLayout.visibility = View.VISIBLE
                titleView.visibility = View.GONE
                renameButton.visibility = View.GONE
                cropButton.visibility = View.GONE
                deleteButton.visibility = View.GONE
                retouchLayout.visibility = View.GONE
                enhanceLayout.visibility = View.GONE
            }
        }

        val entry = entryType
        if (entry != 0 && entry != 1) {
            if (entry == 2) {
                val tag = entryTag
                val label = if (TextUtils.isEmpty(tag)) StringDecoder.decode("", "") else tag!!
                AnalyticsEvents.logFilterStorageEvent(this, StringDecoder.decode("", ""), label)
                if (mode == 10) {
                    AnalyticsEvents.logFunctionEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                } else if (mode == 11) {
                    AnalyticsEvents.logFunctionEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }
            } else {
                val tag = entryTag
                val label = if (TextUtils.isEmpty(tag)) StringDecoder.decode("", "") else tag!!
                AnalyticsEvents.logFilterStorageEvent(this, StringDecoder.decode("", ""), label)
                if (mode == 10) {
                    AnalyticsEvents.logFunctionEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                } else if (mode == 11) {
                    AnalyticsEvents.logFunctionEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }
            }
        } else {
            AnalyticsEvents.logFilterStorageEvent(
                this,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            if (mode == 10) {
                AnalyticsEvents.logFunctionEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            } else if (mode == 11) {
                AnalyticsEvents.logFunctionEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}

        val executor = this.processExecutor
        if (executor != null) {
            executor.shutdownNow()
            this.processExecutor = null
        }
        FilterImageAdLoader.getInstance().releaseAds(this)
        // Keep the edited image list in the selection when the activity is recreated
        if (!isFinishing) {
            val current = ImageSelection.selectedImages
            if (imageList.size != current.size && !imageList.isEmpty()) {
                ImageSelection.setSelectedImages(imageList)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventRefreshFilterPageBanner(adEvent: AdShownEvent) {
        if (bannerContainer.childCount == 0) {
            AnalyticsEvents.DEFAULT_MODE
            val eventName = StringDecoder.decode("", "")
            val eventValue = StringDecoder.decode("", "")
            EventLogger.logEvent(
                this,
                StringDecoder.decode("", ""),
                eventName,
                eventValue
            )
        }

        val instance = FilterImageAdLoader.getInstance()
        val container = this.bannerContainer
        try {
            AppSettings.getInstance(this)
            if (true) {
                StringDecoder.decode(
                    "",
                    ""
                )
                AdLogger.LEVEL
                synchronized(SyncLock::class.java) {}
            } else if (System.currentTimeMillis() - instance.shownTime > AdConfigHelper.getAdLoadExpiredMillis(this)) {
                instance.removeAdView()
                instance.releaseAds(this)
            } else {
                instance.removeAdView()
                if (instance.secondAdView != null) {
                    val firstAd = instance.firstAd
                    if (firstAd != null) {
                        firstAd.destroy(this)
                        instance.firstAd = null
                    }
                    instance.firstAd = instance.secondAd
                    instance.secondAd = null
                    instance.adView = instance.secondAdView
                    instance.secondAdView = null
                }
                val adView = instance.adView
                if (adView != null) {
                    StringDecoder.decode("", "")
                    ActivityHelper.bindAdLabel(this, adView)
                    container.removeAllViews()
                    instance.removeAdView()
                    container.addView(instance.adView)
                    instance.adView!!.visibility = View.VISIBLE
                    val limitedView = instance.adView!!.findViewById<View>(2131362038)
                    if (limitedView != null) {
                        val maxHeight = AdConfigHelper.dpToPxScaled(this, 126.0f)
                        limitedView.post(ViewHeightLimiter(maxHeight, limitedView))
                    }
                } else {
                    instance.shownTime = 0L
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun onPause() {
        super.onPause()
        paused = true
    }

    final override fun onResume() {
        super.onResume()
        if (bannerContainer.childCount != 0) {
            AnalyticsEvents.DEFAULT_MODE
            val eventName = StringDecoder.decode("", "")
            val eventValue = StringDecoder.decode("", "")
            EventLogger.logEvent(
                this,
                StringDecoder.decode("", ""),
                eventName,
                eventValue
            )
        }
        paused = false
        if (pendingOpen) {
            resultHandler.sendEmptyMessage(30)
        }
        val count = this.resumeCount
        run loadAds@{
            if (count % 2 == 0) {
                if (count == 0) {
                    val instance = FilterImageAdLoader.getInstance()
                    synchronized(instance) {
                        if (!AdConfigHelper.isOpenFilterBannerAd(this)) {
                            FilterImageAdLoader.instance
                            StringDecoder.decode(
                                "",
                                ""
                            )
                            AdLogger.log()
                        } else {
                            AppSettings.getInstance(this)
                            if (true) {
                                FilterImageAdLoader.instance
                                StringDecoder.decode(
                                    "",
                                    ""
                                )
                                AdLogger.log()
                            } else {
                                if (instance.firstAd != null) {
                                    val expired = AdConfigHelper.getAdLoadExpiredMillis(this)
                                    if (System.currentTimeMillis() - instance.shownTime <= expired) {
                                        FilterImageAdLoader.instance
                                        StringDecoder.decode(
                                            "",
                                            ""
                                        )
                                        StringDecoder.decode("", "")
                                        AdLogger.log()
                                        return@loadAds
                                    }
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    )
                                    MessageUtils.mode
                                    FilterImageAdLoader.instance
                                    StringDecoder.decode("", "")
                                    AdLogger.log()
                                    instance.removeAdView()
                                    instance.releaseAds(this)
                                }
                                if (instance.loadTime != 0L &&
                                    System.currentTimeMillis() - instance.loadTime > AdConfigHelper.getAdRequestExpiredMillis(this)
                                ) {
                                    instance.removeAdView()
                                    instance.releaseAds(this)
                                }
                                FilterImageAdLoader.instance
                                StringDecoder.decode("", "")
                                AdInitializer.resolveCountryCode(this)
                                AdLogger.log()
                                val adRequestList = ADRequestList(OwnerAdListener(instance))
                                val customId = if (AppSettings.getInstance(this).isUseCustom) {
                                    AppSettings.getInstance(this).customValue
                                } else ""
                                val pendingRequest = AppSettings2.getInstance(this).debug
                                StringDecoder.decode("", "")
                                StringDecoder.decode("", "")
                                AdLogger.log()
                                val nativeAds = AdLoaderFactory.createMediumNativeAds(this, customId, pendingRequest)
                                FilterImageAdLoader.putAdFlags(this, nativeAds)
                                adRequestList.addAll(nativeAds)
                                val bannerAd = AdLoader()
                                instance.firstAd = bannerAd
                                bannerAd.load(this, adRequestList)
                                instance.loadTime = System.currentTimeMillis()
                                if (pendingRequest) {
                                    val config = AppSettings2.getInstance(this)
                                    config.debug = false
                                    config.save()
                                }
                            }
                        }
                    }
                } else {
                    FilterImageAdLoader.getInstance().loadAd(this)
                }
            }
        }
        this.resumeCount++
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StringDecoder.decode(
            "",
            ""
        )
        synchronized(SyncLock::class.java) {}
        outState.putBoolean(StringDecoder.decode("", ""), needsPermission)
    }

    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    /** Hears ApplyFilterTask about each image of a save run; host is the screen it reports to. */
    inner class FilterCallback(private val outputDir: String) {

        @JvmField
        val host: FilterImageActivity = this@FilterImageActivity


        fun onAllDone() {
            StringDecoder.decode(
                "",
                ""
            )
            SyncLock.tick()
            if (!B_2.r(this@FilterImageActivity)) {
                return
            }
            if (mode == 0) {
                runOnUiThread(DispatchTask(this, 18))
                processImagesAsync(this@FilterImageActivity, outputDir, imageList)
            } else {
                synchronized(FilterImageActivity::class.java) {
                    val flags = processingFlags
                    if (flags[1]) {
                        runOnUiThread(TaskRunnable(this, 21))
                        if (saveInProgress) {
                            return
                        }
                        saveInProgress = true
                        imageList.addAll(0, imageCache.values)
                        processImagesAsync(this@FilterImageActivity, outputDir, imageList)
                    } else {
                        flags[0] = true
                    }
                }
            }
        }

        fun onSucceeded() {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {}
        }

        fun onFailed() {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {}
        }

        fun onProgress(total: Int, done: Int) {
            StringDecoder.decode(
                "",
                ""
            )
            synchronized(SyncLock::class.java) {}
            StringDecoder.decode(
                "",
                ""
            )
            StringDecoder.decode("", "")
            SyncLock.tick()
            if (!B_2.r(this@FilterImageActivity)) {
                return
            }
            this@FilterImageActivity.runOnUiThread(ProgressUpdateTask(this, done, total))
        }

        fun onStart() {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {}
            if (!B_2.r(this@FilterImageActivity)) {
                return
            }
            this@FilterImageActivity.runOnUiThread(SaveCompleteTask(this, 22))
        }
    }

    companion object {
        @JvmField
        val EXTRA_EDITED: String = StringDecoder.decode("", "")

        @JvmStatic
        fun getPagerAdapter(activity: FilterImageActivity): FilterImageVPAdapter? {
            return activity.pageAdapter
        }

        @JvmStatic
        fun isFilterEdited(activity: FilterImageActivity): Boolean {
            return activity.filterEdited
        }

        @JvmStatic
        fun getMode(activity: FilterImageActivity): Int {
            return activity.mode
        }

        @JvmStatic
        fun getProcessStartTime(activity: FilterImageActivity): Long {
            return activity.processStartTime
        }

        @JvmStatic
        fun savePdfWithPaperSize(activity: FilterImageActivity, outputDir: String, list: List<Bitmap>, time: Long, index: Int) {
            PaperUtil.createPaperBitmap(
                activity.paperSize,
                list,
                PaperSize.ID_CARD,
                BitmapSaveContinuation(activity, time, index, outputDir)
            )
        }

        @JvmStatic
        fun processImagesAsync(activity: FilterImageActivity, outputDir: String, list: ArrayList<Image>) {
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {}
            ThreadUtil.execute(DispatchRunnable(6, activity, list, outputDir))
        }

        @JvmStatic
        fun callSuperOnBackPressed(activity: FilterImageActivity) {
            activity.superOnBackPressed()
        }
    }
}
