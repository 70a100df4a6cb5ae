package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.format.Formatter
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SystemBarUtils

import app.picker.grid.FileResultAdapter
import app.analytics.AnalyticsEvents
import app.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import app.image.io.StringDecoder
import device.DeviceInfo
import display.LinkSettings
import display.LinkSpan
import app.event.ChangeEvent
import app.json.JsonHelper
import model.FileItem
import app.file.scan.FileCache
import app.file.scan.PdfPageRenderer
import app.preview.PreviewLauncher
import app.prefs2.AppSettings
import app.files.store.FileRecordStore
import app.ui.anim.ClickRunnable
import app.base.ThemedActivity

import kotlinx.coroutines.B_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 操作结果显示界面
 * 图片转PDF或pdf处理后的跳转页面，pdf相关的结果展示
 */
class ToolsResultFragment : BaseFragment(), View.OnClickListener {

    init {
        StringDecoder.decode("", "")
    }

    var frameContainer: FrameLayout? = null
    var bottomBar: RelativeLayout? = null
    var mergeLayout: ViewGroup? = null
    var emptyLayout: ConstraintLayout? = null
    var pageList: RecyclerView? = null
    var currentItem: FileItem? = null
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var sizeView: TextView? = null
    var pageCountView: TextView? = null
    var pathView: TextView? = null
    var thumbnailView: ImageView? = null
    var doneIcon: ImageView? = null
    var loadingAnimation: LottieAnimationView? = null
    var divider: View? = null
    var isSingleResult = true

    val mainHandler: Handler = Handler(Looper.getMainLooper())
    var mode: Int? = 0

    override fun getLayoutRes(): Int = R.layout.fragment_tool_reo

    override fun setupViews() {
        requireView().findViewById<View>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bt_done).setOnClickListener(this)
        titleView = requireView().findViewById<View>(R.id.fileNameView) as TextView
        subtitleView = requireView().findViewById<View>(R.id.tv_original_size) as TextView
        sizeView = requireView().findViewById<View>(R.id.tv_size) as TextView
        pageCountView = requireView().findViewById<View>(R.id.pageCountView) as TextView
        pathView = requireView().findViewById<View>(R.id.tv_path) as TextView
        thumbnailView = requireView().findViewById<View>(R.id.imageView) as ImageView
        bottomBar = requireView().findViewById<View>(R.id.bottom_bar) as RelativeLayout
        mergeLayout = requireView().findViewById<View>(R.id.merge_layout) as ViewGroup
        emptyLayout = requireView().findViewById<View>(R.id.empty_layout) as ConstraintLayout
        pageList = requireView().findViewById<View>(R.id.pageList) as RecyclerView
        doneIcon = requireView().findViewById<View>(R.id.img_done) as ImageView
        frameContainer = requireView().findViewById<View>(R.id.fl_main) as FrameLayout
        loadingAnimation = requireView().findViewById<View>(R.id.convertLoadingAnimation) as LottieAnimationView
        divider = requireView().findViewById<View>(R.id.line_control)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().post(ChangeEvent(3))
        mode = arguments?.getInt(getString(R.string.extra_list_mode), 0)

        if (mode != 3 && mode != 4) {
            AnalyticsEvents.logToolsShow(activity)
        }
        when (mode) {
            6 -> AnalyticsEvents.logEvent(activity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""))
            8 -> {
                AnalyticsEvents.logFunnelEvent(activity,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""))
                AnalyticsEvents.logEvent(activity,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""))
                try {
                    val tempPic = FileCache.getCacheDir(PdfApplication.getAppContext(), "Merge")!!
                    FileUtils.deleteRecursively(tempPic)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                activityRef?.get()?.finish()
            }
            R.id.bt_done -> {
                val activity = activityRef?.get() ?: return
                when (mode) {
                    6 -> {
                        AnalyticsEvents.logDetailEvent(activity,
                                StringDecoder.decode("", ""),
                                "tools_" + ConvertTaskManager.getTypeLabel(activity))
                        AnalyticsEvents.logEvent(activity,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""))
                    }
                    8 -> AnalyticsEvents.logEvent(activity,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""))
                }

                currentItem?.let { bean ->
                    PreviewLauncher.rememberPending(bean)
                    val previewBean = PreviewLauncher.toPreviewEntity(bean)
                    PreviewLauncher.launchPdfPreview(
                            activity, previewBean.path,
                            previewBean, 0,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                    )
                }
                activity.finish()
            }
            R.id.tv_path, R.id.tv_size -> {
                val activity = activityRef?.get() ?: return
                when (mode) {
                    6 -> AnalyticsEvents.logEvent(activity,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""))
                    8 -> AnalyticsEvents.logEvent(activity,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""))
                }

                currentItem?.let { bean ->
                    FileUtils.openFileChooser(activity, bean.path)
                }
            }
        }
    }

    override fun loadData() {
        if (DeviceInfo.isEdgeToEdge()) {
            val header = view?.findViewById<View>(R.id.vToolTopRight)
            val dividerView = view?.findViewById<View>(R.id.divider)
            if (header != null) {
                ViewCompat.setOnApplyWindowInsetsListener(header, TopInsetsListener(header, dividerView))
            }
        } else {
            val topLayout = view?.findViewById<View>(R.id.includeLayout)
            val param = topLayout?.layoutParams as ConstraintLayout.LayoutParams
            param.topMargin = SystemBarUtils.getStatusBarHeight(context)
            topLayout?.layoutParams = param
        }

        val pdfId = arguments?.getLong(IgnoreEncrypt.getPdfIdKey(), 0L)
        if (activityRef?.get() != null) {
            if (mode != 6 || ConvertTaskManager.savedBytes != 0L) {
                doneIcon?.visibility = View.GONE
                loadingAnimation?.run {
                    visibility = View.VISIBLE
                    playAnimation()
                }
            } else {
                loadingAnimation?.visibility = View.GONE
                doneIcon?.visibility = View.VISIBLE
                divider?.visibility = View.VISIBLE
            }
        }
        if (mode == 6) {
            val list = ConvertTaskManager.resultList
            if (list.size > 1) {
                // Several results: show them as a list
                updateNavigationBar(false)
                isSingleResult = false
                currentItem = list[0]
                emptyLayout?.visibility = View.GONE
                mergeLayout?.visibility = View.VISIBLE
                pathView?.visibility = View.VISIBLE
                val activity = activityRef?.get() ?: return
                AnalyticsEvents.logDetailEvent(activity,
                        StringDecoder.decode("", ""),
                        "tools_" + ConvertTaskManager.getTypeLabel(activity) + "_" + list.size)
                ConvertTaskManager.queue.size
                synchronized(SyncLock::class.java) {}
                val retryList = ConvertTaskManager.retryList
                var hasShowToast = false
                if (retryList.size > 0) {
                    hasShowToast = true
                    showResultToast(activity, retryList.size)
                }
                for ((_, value) in ConvertTaskManager.idToPair) {
                    if (value.first - value.second > 0) continue
                    if (ConvertTaskManager.savedBytes != 0L) {
                        mainHandler.postDelayed(
                                ClickRunnable(this, 17),
                                (if (hasShowToast) 2500 else 0).toLong())
                    }
                    break
                }
                val defaultMargin = activity.resources.getDimensionPixelSize(R.dimen.tool_tip_button_size)
                val defaultHeight = activity.resources.getDimensionPixelSize(R.dimen.tool_tip_file_item_height)
                val layoutParams = pageList?.layoutParams as ConstraintLayout.LayoutParams

                val statusHeight = if (SystemBarUtils.hasNavigationBar(activityRef!!.get()))
                    SystemBarUtils.getNavigationBarHeight(activityRef!!.get()) else 0
                ScreenUtils.updateScreenSize(activity)
                // The result list takes at most 44% of the remaining screen height
                val resultListHeight = (0.44f * (ScreenUtils.screenHeight - statusHeight - defaultMargin)).toInt()
                if (defaultHeight * list.size > resultListHeight) {
                    layoutParams.height = resultListHeight
                }
                layoutParams.topMargin = defaultMargin
                pageList?.layoutParams = layoutParams

                val layoutParams2 = frameContainer?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams2.verticalBias = 0.333f
                pathView?.run {
                    typeface = LinkSettings.getInstance().typeface
                    setupPathText(this, false)
                }
                pageCountView?.setText(if (ConvertTaskManager.savedBytes == 0L) R.string.g_quick_look else R.string.tools_results_saved)
                val adapter = FileResultAdapter(activity, ConvertTaskManager.resultList)
                pageList?.layoutManager = LinearLayoutManager(
                        activity, RecyclerView.VERTICAL, false)
                pageList?.adapter = adapter
                adapter.onItemClickListener = object : FileResultAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        currentItem = list[position]
                        sizeView?.text = Formatter.formatShortFileSize(activity, currentItem?.getSize() ?: 0L)
                        pathView?.run {
                            setupPathText(this, false)
                        }
                    }
                }
                return
            }
        }
        updateNavigationBar(true)
        emptyLayout?.visibility = View.VISIBLE
        mergeLayout?.visibility = View.GONE
        if (mode == 6) {
            activityRef?.get()?.let { activity ->
                val toastCount = ConvertTaskManager.retryList.size
                if (toastCount > 0) {
                    showResultToast(activity, toastCount)
                }
                AnalyticsEvents.logDetailEvent(activity,
                        StringDecoder.decode("", ""),
                        "tools_" + ConvertTaskManager.getTypeLabel(activity)
                                + "_" + ConvertTaskManager.resultList.size)
                pathView?.visibility = View.VISIBLE
                val savedBytes = ConvertTaskManager.savedBytes
                if (savedBytes > 0) {
                    requireView().findViewById<View>(R.id.compare_layout)?.visibility = View.VISIBLE
                    val currentSizeView = requireView().findViewById<View>(R.id.originalSize) as TextView
                    val originSizeView = requireView().findViewById<View>(R.id.savedSize) as TextView
                    val pair = if (pdfId == null) null else ConvertTaskManager.idToPair[pdfId]
                    val label = getString(R.string.g_pdf_saved,
                            Formatter.formatShortFileSize(activity, ConvertTaskManager.savedBytes))
                    val originalSize = Formatter.formatShortFileSize(activity,
                            pair?.first ?: 0L)
                    val compressedSize = Formatter.formatShortFileSize(activity,
                            pair?.second ?: 0L)
                    currentSizeView.text = originalSize
                    originSizeView.text = compressedSize
                    pathView?.text = label
                } else {
                    val size = Formatter.formatShortFileSize(activity, savedBytes)
                    val originalLabel = getString(R.string.g_pdf_not_saved, " $size")
                    val span = SpannableString(originalLabel)
                    val startIndex = originalLabel.indexOf(size)
                    val endIndex = startIndex + size.length
                    span.setSpan(
                            LinkSpan(LinkSettings.getInstance().typeface, 1),
                            startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    pathView?.text = span
                }
            }
        }

        // Load the result record and render its thumbnail off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            currentItem = pdfId?.let { FileRecordStore.findRecordById(context, it) }
            CoroutineScope(Dispatchers.Main).launch(block = ToolsResultFragmentInitViewsClosure3x2(this@ToolsResultFragment))
            if (currentItem != null) {
                if (!B_2.r(activity)) {
                    return@launch
                }
                var renderer: PdfPageRenderer? = null
                try {
                    try {
                        renderer = PdfPageRenderer(context, currentItem?.path)
                    } catch (th: Throwable) {
                        th.printStackTrace()
                    }

                    if (renderer == null) {
                        CoroutineScope(Dispatchers.Main).launch(block = ToolsResultFragmentInitViewsClosure3x3x1(this@ToolsResultFragment))
                    } else {
                        if (renderer.needsPassword()) {
                            renderer.authenticatePassword(JsonHelper.getPassword(this@ToolsResultFragment.currentItem?.settingsJson))
                        }
                        val pages: String?
                        pages = if (renderer.countPages() >= 1000) {
                            StringDecoder.decode("", "")
                        } else {
                            renderer.countPages().toString() + ""
                        }
                        val currentTarget = renderer.renderThumbnail(
                                this@ToolsResultFragment.resources.getDimensionPixelSize(R.dimen.tool_tip_done_size),
                                this@ToolsResultFragment.resources.getDimensionPixelSize(R.dimen.tool_tip_done_size))

                        CoroutineScope(Dispatchers.Main).launch(
                                block = ToolsResultFragmentInitViewsClosure3x3x2(this@ToolsResultFragment, pages, currentTarget))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    renderer?.onDestroy()
                }
            }
        }
    }

    fun updateNavigationBar(isSingle: Boolean) {
        val activity = this.activity as? ThemedActivity ?: return
        if (AppSettings.getInstance(activity).isDarkTheme) {
            if (isSingle) {
                val color = resources.getColor(R.color.color_121212)
                activity.window.navigationBarColor = color
            } else {
                val bgColor = resources.getColor(R.color.color_121212)
                activity.window.navigationBarColor = bgColor
            }
        } else {
            val whiteColor = resources.getColor(R.color.color_f5f5f5)
            activity.window.navigationBarColor = whiteColor
        }
    }

    fun setupPathText(v: TextView?, isSingle: Boolean) {
        val message = String.format(StringDecoder.decode("", ""),
                getString(R.string.tools_saved_message), StringDecoder.decode("", ""))
        try {
            if (AppSettings.getInstance(activity).isDarkTheme && v != null) {
                v.setTextColor(resources.getColor(R.color.color_616161))
            }
            currentItem?.let { doc ->
                val rawPath = doc.path
                if (!TextUtils.isEmpty(rawPath)) {
                    var path = rawPath
                    if (rawPath.startsWith(StringDecoder.decode("", ""))) {
                        path = rawPath.replace(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""))
                    }
                    if (path.startsWith(StringDecoder.decode("", ""))) {
                        path = path.replace(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""))
                    }
                    val dirPath = path.substring(0, path.lastIndexOf(StringDecoder.decode("", "")))
                    val finalPath = String.format(StringDecoder.decode("", ""), message, dirPath)
                    val start = finalPath.indexOf(dirPath)
                    val end = finalPath.length
                    val s = SpannableString(finalPath)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        AdLoadState.getInstance(context)
                        val helper = AdLoadState.safUtil
                        val hasSDCard = helper.isRootExternalStorage()
                        val hasPermissions = helper.isInRootPath(rawPath)
                        // Mark the folder as clickable
                        if (hasSDCard || !hasPermissions) {
                            if (AppSettings.getInstance(context).isDarkTheme) {
                                s.setSpan(ForegroundColorSpan(resources.getColor(R.color.random_5)),
                                        start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            } else {
                                s.setSpan(ForegroundColorSpan(resources.getColor(R.color.random_4)),
                                        start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            s.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            v?.setOnClickListener(this)
                        }
                    }
                    if (!isSingle) {
                        val span = AbsoluteSizeSpan(
                                resources.getDimensionPixelSize(R.dimen.tool_tip_space))
                        s.setSpan(span, 0, message.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }

                    v?.setText(s)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showResultToast(activity: Activity, failCount: Int) {
        val message: String?
        if (failCount == 1) {
            val name = ConvertTaskManager.retryList[0].name
            message = getString(R.string.g_not_processed, name)
        } else {
            message = getString(R.string.g_not_processed_some, failCount.toString())
        }
        MessageUtils.showMessageToast(activity, message)
    }
}
