package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import app.analytics.AnalyticsEvents
import anim.AnimationSet2
import anim.SlideAnimation
import anim.ViewAnimator
import app.base.BasePreviewActivity
import bus.AppEvent
import callbacks.DialogListener
import config.DebugConfig
import app.prefs2.FeatureFlags
import config.MenuConfig
import contentcompat.ResourceCompat
import app.json.JsonHelper
import app.files.DialogConfig
import org.greenrobot.eventbus.EventBus
import app.dispatch3.MultiTypeHolder
import app.listener.MultiActionClickListener
import localecompat.LocaleCompat
import menu.MenuOptionClickListener
import model.FileItem
import pdfevents.OnPdfEventListener
import pdfevents.OnSaveListener
import app.annotation.Selection
import app.prefs2.AppSettings
import app.preview.ActivityActionTask2
import app.preview.ActivityRef
import app.preview.DialogResultListener
import app.preview.PreviewActionRunnable
import app.preview.PreviewLoadRunnable
import app.preview.PreviewUpdateRunnable
import app.preview.ShareDialogCallback
import app.preview.StampPlacer
import app.file.scan.PdfPageRenderer
import app.file.scan.PrefsCache
import reader.SearchController
import app.util.AppStateFlags
import app.image.io.StringDecoder
import systembar.SystemBars
import app.task.ActionClickListener2
import textutil.StringBuilderUtil
import tracking.LoadTracker

import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.os.Build
import android.os.Message
import android.text.TextUtils
import android.text.format.Formatter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ActionClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ActionClickListener3
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.BitmapRenderTask
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PersistentDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PreviewActionClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PreviewConfirmClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.MyProgressBar
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PaperUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import java.util.HashMap
import java.util.concurrent.Executors

import lib.pdfeditor.view.Annotation
import lib.pdfeditor.view.MuPDFCore
import lib.pdfeditor.view.PDFPageAdapter
import lib.pdfeditor.view.PageView2
import lib.pdfeditor.view.ReaderCallbacks
import lib.pdfeditor.view.SearchResult
import lib.zj.pdfeditor.scroll.ZjScrollHandle

open class PDFPreviewActivity : BasePreviewActivity(), ReaderCallbacks.ReaderListener, View.OnClickListener, OnPdfEventListener, SearchController.ActionListener, OnSaveListener, SeekBar.OnSeekBarChangeListener, DialogListener {
    @JvmField var fadeAnimator: ValueAnimator? = null
    @JvmField var bottomPanel: RelativeLayout? = null
    @JvmField var hasChanges = false
    @JvmField var annotationContainer: ViewGroup? = null
    @JvmField var isEditing = false
    @JvmField var isLoading = false
    @JvmField var isLoaded = false
    @JvmField var lastTapTime: Long = 0
    @JvmField var isEditMode = false
    @JvmField var scrollHandle: ZjScrollHandle? = null
    @JvmField var editPanel: LinearLayout? = null
    @JvmField var anchorView: View? = null
    @JvmField var annotateBar: RelativeLayout? = null
    @JvmField var currentPage = 0
    @JvmField var sourceType: String? = null
    @JvmField var containerLayout: FrameLayout? = null
    @JvmField var backImage: ImageView? = null
    @JvmField var previewEntity: PdfPreviewEntity? = null
    @JvmField var alignLayout: LinearLayout? = null
    @JvmField var pdfCore: PdfPageRenderer? = null
    @JvmField var pageInfoLayout: LinearLayout? = null
    @JvmField var cursorView: View? = null
    @JvmField var progressText: TextView? = null
    @JvmField var optionsLayout: LinearLayout? = null
    @JvmField var saveButton: View? = null
    @JvmField var progressBar: MyProgressBar? = null
    @JvmField var cancelButton: AppCompatImageView? = null
    @JvmField var loadingBar: ProgressBar? = null
    @JvmField var displayName: String? = null
    @JvmField var loadingBar2: ProgressBar? = null
    @JvmField var readerView: PdfReaderView? = null
    @JvmField var pageFrame: FrameLayout? = null
    @JvmField val defaultMode: Int
    @JvmField val largeTextSize: Int
    @JvmField val bottomBarHeight: Int
    @JvmField var defaultTitle: String? = null
    @JvmField var topBarMode: TopBarMode? = null
    @JvmField var editMode = 0
    @JvmField var bshowfull = false
    @JvmField var exportName: String? = null
    @JvmField var isReady = false
    @JvmField var lastSaveTime: Long = 0
    @JvmField var isClosing = false
    @JvmField var isLocked = false

    fun showChrome(toolsVisible: Boolean) {
        if (fadeAnimator != null && fadeAnimator!!.isRunning) {
        } else if (pdfCore == null) {
        } else if (!sbar && annotationContainer != null && this.scrollHandle != null) {
            sbar = true
            if (!isEditMode) {
                val set = AnimationSet2()
                set.addAnimation(SlideAnimation(80))
                set.setDuration(350L)
                ViewAnimator.animate(annotationContainer, set)
                annotationContainer!!.visibility = View.VISIBLE
            }
            val set2 = AnimationSet2()
            set2.addAnimation(SlideAnimation(48))
            set2.setDuration(350L)
            ViewAnimator.animate(bottomPanel, set2)
            bottomPanel!!.visibility = View.VISIBLE
            if (isEditMode) {
                setViewHeight(barHeight)
            }
            animateToolbars(false)
            if (toolsVisible) {
                exportDocument()
            }
            SystemBars.of(this).visible = true
            SystemBars.apply(this)
            if (Build.VERSION.SDK_INT < 30) {
                handler!!.postDelayed(Runnable {
                    try {
                        if (sbar) {
                            this@PDFPreviewActivity.window.decorView.setSystemUiVisibility(5888)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 10L)
            }
        }
    }

    final override fun finish() {
        if (!isFinishing && !isDestroyed) {
            EventBus.getDefault().post(AppEvent(10))
            AppStateFlags.previewClosed = true
            super.finish()
        }
    }

    final override fun handleMessage2(message: Message) {
        super.handleMessage2(message)
        if (!kotlinx.coroutines.B_2.r(this)) {
            return
        }
        val i2 = message.what
        when (i2) {
            101 -> {
                checkStoragePermission()
            }
            102 -> {
                if (!kotlinx.coroutines.B_2.r(this)) {
                    return
                }
                StringDecoder.decode("", "")
                LoadTracker.record()
                if (handler!!.hasMessages(104)) {
                    anchorView!!.setBackgroundColor(0)
                    handler!!.removeMessages(104)
                } else if (loadingBar2!!.visibility != 0 && loadingBar!!.visibility != 0) {
                    handler!!.sendEmptyMessage(105)
                }
                if (currentFile != null && pdfCore != null && pdfCore!!.needsPassword()) {
                    handler?.postDelayed(PreviewActionRunnable(this, 0), 100L)
                    if (!currentFile!!.encrypted) {
                        ExecutorManager.getDefaultExecutor()
                            .execute(PreviewLoadRunnable(this, 0))
                    }
                    return
                } else if (currentFile != null && currentFile!!.encrypted) {
                    ExecutorManager.getDefaultExecutor()
                        .execute(PreviewUpdateRunnable(this, 0))
                }
                if (pdfCore != null) {
                    if (pdfCore!!.countPages() == 0) {
                        pdfCore = null
                        AnalyticsEvents.logLoadEvent(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    } else {
                        val countPages = pdfCore!!.countPages()
                        AnalyticsEvents.logLoadEvent(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + countPages
                        )
                    }
                }
                // When both flags are on, the document is treated as unreadable
                val flagx = AppSettings.getInstance(this).debugMode && DebugConfig.getInstance(this).openFailureTest
                if (pdfCore != null && MuPDFCore.isZjpdfSoLoaded && !flagx) {
                    if (currentPage == 3) {
                        pdfCore!!.setSkipStamp(MuPDFCore.makeAnnotFlag(Annotation.Type.STAMP).inv())
                    } else {
                        pdfCore!!.setSkipStamp(-1)
                    }
                    handler!!.sendEmptyMessage(103)
                    return
                }
                if (isSpecialPageType() && (TextUtils.equals(sourceType, StringDecoder.decode("", "")) || TextUtils.equals(
                        sourceType, StringDecoder.decode(
                            "", ""
                        )
                    ))
                ) {
                    val s1 = StringDecoder.decode("", "")
                    val builder = StringBuilder()
                    StringBuilderUtil.appendDecoded(builder, displayName, "Xw==", "fwcIcV4t")
                    AnalyticsEvents.logEvent(
                        this,
                        s1,
                        builder.append(exportName).append(StringDecoder.decode("", "")).toString()
                    )
                } else {
                    AnalyticsEvents.logFileType(this, StringDecoder.decode("", ""))
                }
                MessageDialog.show(
                    this,
                    getString(2131886298),
                    getString(2131886284),
                    true,
                    DialogResultListener(this, 0)
                )
                return
            }
            103 -> {
                StringDecoder.decode("", "")
                synchronized(SyncLock::class.java) {}
                if (pdfCore != null) {
                    pdfCore!!.countPages()
                }
                onDocumentLoaded()
                if (pdfCore == null) {
                    if (isSpecialPageType() && (TextUtils.equals(
                            sourceType,
                            StringDecoder.decode("", "")
                        ) || TextUtils.equals(
                            sourceType, StringDecoder.decode(
                                "", ""
                            )
                        ))
                    ) {
                        val s1 = StringDecoder.decode("", "")
                        val builder = StringBuilder()
                        StringBuilderUtil.appendDecoded(builder, displayName, "Xw==", "mrWGRBI1")
                        AnalyticsEvents.logEvent(
                            this,
                            s1,
                            builder.append(exportName).append(StringDecoder.decode("", "")).toString()
                        )
                    } else {
                        AnalyticsEvents.logFileType(
                            this,
                            StringDecoder.decode("", "")
                        )
                    }
                    window.setBackgroundDrawable(
                        ResourceCompat.getDrawable(
                            this,
                            2131230976
                        )
                    )
                    MessageDialog.show(
                        this,
                        getString(2131886298),
                        getString(2131886284),
                        true,
                        DialogResultListener(this, 1)
                    )
                } else {
                    if (this.lastTapTime == 0L) {
                        this.lastTapTime = System.currentTimeMillis()
                    }
                    if (pageFrame != null && readerView != null) {
                        val map: HashMap<Selection, View> = readerView!!.childViews
                        for (child in map.values) {
                            (child as PageView2).release()
                            readerView!!.removeViewInLayout(child)
                        }
                        map.clear()
                        readerView!!.viewCache.clear()
                        val pDFPageAdapter =
                            PDFPageAdapter(this, this, pdfCore)
                        readerView!!.setAdapter(pDFPageAdapter)
                        readerView!!.resetLayout = true
                        readerView!!.scale = 1.0f
                        readerView!!.xScroll = 0
                        readerView!!.yScroll = 0
                        readerView!!.requestLayout()
                    } else {
                        readerView = PdfReaderView(this, this)
                        if (isSpecialPageType()) {
                            readerView!!.setBottomOffset(
                                this.resources.getDimensionPixelSize(
                                    2131165920
                                )
                            )
                        }
                        val pDFPageAdapter2 =
                            PDFPageAdapter(this, this, pdfCore)
                        readerView!!.setAdapter(pDFPageAdapter2)
                        readerView!!.setOnPageOrientationChangeListener(ActivityRef(this))
                        readerView!!.setDeleteAnnotation(StampPlacer(this))
                        readerView!!.setAddTextListener(MultiTypeHolder(this, 3))
                        val preferences: SharedPreferences = getPreferences(0)
                        readerView!!.setDisplayedViewIndex(
                            preferences.getInt(
                                StringDecoder.decode(
                                    "",
                                    ""
                                ) + defaultTitle, 0
                            )
                        )
                        readerView!!.scrollHandle = this.scrollHandle
                        pageFrame!!.addView(readerView)
                    }
                    handler!!.postDelayed(ActivityActionTask2(this, 0), 500L)
                }
            }
            else -> {
                when (message.what) {
                    200 -> {
                        hasChanges = true
                        alignLayout!!.performClick()
                    }

                    201 -> {
                        isEditing = true
                        editPanel!!.performClick()
                    }

                    202 -> {
                        isLoading = true
                        annotateBar!!.performClick()
                    }

                    203 -> {
                        updateOverlayBounds(true)
                    }
                    204 -> {
                        if (this.editMode == 2 || this.editMode == 3) {
                            cancelButton!!.visibility = View.GONE
                            loadingBar!!.visibility = View.VISIBLE
                        } else if (this.editMode == defaultMode) {
                            backImage!!.visibility = View.GONE
                            loadingBar2!!.visibility = View.VISIBLE
                        }
                    }

                    205 -> if (saveButton == null) {
                        val inflate = findViewById<ViewStub>(2131363293).inflate()
                        saveButton = inflate.findViewById(2131362190)
                        saveButton!!.setOnClickListener(this)
                        progressBar = inflate.findViewById(2131362907)
                        val textView = inflate.findViewById<TextView>(2131363508)
                        if (currentPage == 4) {
                            textView.text = getString(2131886237)
                        } else {
                            textView.text = getString(2131886236)
                        }
                    }

                    else -> {}
                }
            }
        }
        if (message.what == 105) {
            if (pdfCore != null) {
                anchorView!!.setBackgroundColor(0)
                anchorView!!.visibility = View.GONE
            }
        }
    }

    fun showOptionsMenu() {
        val fileItem: FileItem? = this.currentFile
        val muPDFCore: PdfPageRenderer? = pdfCore
        val menuToken = object : Any() {
        }
        try {
            val persistentDialog = PersistentDialog(this@PDFPreviewActivity)
            val inflate = LayoutInflater.from(this@PDFPreviewActivity).inflate(2131558509, null as ViewGroup?)

            val headerLayout: View = inflate.findViewById<RelativeLayout>(2131362410)
            val tvName = inflate.findViewById<TextView>(2131362405)
            val tvPage = inflate.findViewById<TextView>(2131362406)
            val tvDate = inflate.findViewById<TextView>(2131362400)
            val tvPdfSize = inflate.findViewById<TextView>(2131362413)
            val imgPreview = inflate.findViewById<ImageView>(2131362412)
            val tvImg = inflate.findViewById<TextView>(2131362411)
            val viewAsPdf: View = inflate.findViewById<TextView>(2131362407)
            val createEditAction: View = inflate.findViewById<TextView>(2131362403)
            val copyPdf: View = inflate.findViewById<TextView>(2131362399)
            val createFormAction: View = inflate.findViewById<TextView>(2131362401)
            val extraAction: View = inflate.findViewById<TextView>(2131362409)
            val imgFavorite = inflate.findViewById<ImageView>(2131362391)
            val createBookmark = inflate.findViewById<View>(2131363744)
            if (MenuConfig.getInstance().premiumEntryEnabled) {
                createBookmark!!.visibility = View.VISIBLE
            } else {
                createBookmark!!.visibility = View.GONE
            }
            val opScanActive = inflate.findViewById<View>(2131363222)
            val mergeAction = inflate.findViewById<View>(2131363730)
            if (MenuConfig.getInstance().mergeEnabled) {
                mergeAction!!.visibility = View.VISIBLE
            } else {
                mergeAction!!.visibility = View.GONE
            }
            inflate.findViewById<View>(2131363232)
            val replacePaperOption = inflate.findViewById<View>(2131363745)
            if (FeatureFlags.getInstance().replacePaperEnabled) {
                replacePaperOption!!.visibility = View.VISIBLE
            } else {
                replacePaperOption!!.visibility = View.GONE
            }
            if (fileItem != null) {
                if (JsonHelper.isFavorite(fileItem.path)) {
                    if (AppSettings.getInstance(this@PDFPreviewActivity).nightMode) {
                        imgFavorite!!.setImageResource(2131624054)
                    } else {
                        imgFavorite!!.setImageResource(2131624037)
                    }
                } else {
                    val typedValue = TypedValue()
                    if (kotlinx.coroutines.B_2.r(this@PDFPreviewActivity) && this@PDFPreviewActivity.theme != null) {
                        this@PDFPreviewActivity.theme.resolveAttribute(
                            2130969258,
                            typedValue,
                            true
                        )
                    }
                    val resourceId = typedValue.resourceId
                    if (resourceId > 0) {
                        imgFavorite!!.setImageResource(resourceId)
                    }
                }
                tvName!!.text = fileItem.name
                var cachedPageCount = JsonHelper.getPageCount(fileItem.path)
                if (cachedPageCount <= 0) {
                    if (muPDFCore != null) {
                        cachedPageCount = muPDFCore.countPages()
                    }
                    if (cachedPageCount < 0) {
                        cachedPageCount = 0
                    }
                }
                tvPage!!.text =
                    String.format(
                        if ((Build.VERSION.SDK_INT >= 24)) LocaleCompat.firstLocale(
                            resources.configuration.locales
                        ) else this.resources.configuration.locale,
                        StringDecoder.decode("", ""),
                        cachedPageCount
                    )
                if (fileItem.encrypted) {
                    headerLayout.visibility = View.VISIBLE
                } else {
                    headerLayout.visibility = View.GONE
                    imgPreview!!.setImageResource(if (AppSettings.getInstance(this@PDFPreviewActivity).nightMode) 2131623981 else 2131623982)
                    Executors.newSingleThreadExecutor().execute(
                        BitmapRenderTask(
                            this@PDFPreviewActivity,
                            muPDFCore,
                            imgPreview
                        )
                    )
                }
                val today = getString(2131886251)
                val yesterday = getString(2131886256)
                tvDate!!.text = PaperUtil.formatDate(fileItem.modifiedTime, today, yesterday)
                if (fileItem.isSizeHidden()) {
                    tvPdfSize!!.visibility = View.GONE
                } else {
                    tvPdfSize!!.visibility = View.VISIBLE
                    tvPdfSize.text = Formatter.formatShortFileSize(
                        this@PDFPreviewActivity,
                        FileUtils2.length(fileItem.storagePath)
                    )
                }
                tvImg!!.visibility = View.GONE
                if (fileItem.encrypted) {
                    val drawable = resources.getDrawable(2131231149)
                    drawable.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    tvImg.setCompoundDrawablesRelative(drawable, null, null, null)
                    tvImg.text = this@PDFPreviewActivity.resources.getString(
                        2131887046
                    )
                } else {
                    val drawable2 = resources.getDrawable(2131231140)
                    drawable2.setBounds(
                        0,
                        0,
                        drawable2.minimumWidth,
                        drawable2.minimumHeight
                    )
                    tvImg.setCompoundDrawablesRelative(drawable2, null, null, null)
                    tvImg.text = this@PDFPreviewActivity.resources.getString(2131886870)
                }
                tvImg.setOnClickListener(
                    MultiActionClickListener(menuToken, fileItem, persistentDialog)
                )
                createEditAction.setOnClickListener(
                    MenuOptionClickListener(
                        3, menuToken, fileItem, persistentDialog
                    )
                )
                copyPdf.setOnClickListener(
                    ActionClickListener(
                        menuToken, fileItem, createBookmark, persistentDialog
                    )
                )
                viewAsPdf.setOnClickListener(
                    ActionClickListener3(
                        this@PDFPreviewActivity, menuToken, fileItem, persistentDialog
                    )
                )
                extraAction.setOnClickListener(
                    PreviewActionClickListener(
                        menuToken, fileItem, replacePaperOption, persistentDialog
                    )
                )
                createFormAction.setOnClickListener(
                    PreviewConfirmClickListener(
                        this@PDFPreviewActivity, menuToken, fileItem, persistentDialog
                    )
                )
                imgFavorite!!.setOnClickListener(
                    ActionClickListener2(
                        2, menuToken, fileItem, persistentDialog
                    )
                )
                opScanActive!!.setOnClickListener(
                    MenuOptionClickListener(menuToken, fileItem, mergeAction, persistentDialog)
                )
                persistentDialog.setContentView(inflate)
                if (persistentDialog.getSheetDelegate() != null) {
                    val viewById = persistentDialog.getSheetDelegate().findView(2131362267)
                    if (viewById != null) {
                        viewById.setBackgroundColor(
                            applicationContext.resources.getColor(
                                2131099737
                            )
                        )
                    }
                }
                val nightMode = AppSettings.getInstance(this@PDFPreviewActivity).nightMode
                persistentDialog.applyThemeColors(
                    applicationContext.resources.getColor(2131100515),
                    applicationContext.resources.getColor(2131100512),
                    nightMode,
                    false
                )
                persistentDialog.show()
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    final override fun onShow() {
        isClosing = true
        isLocked = false
        AppEvent.searchPending = false
        val storedLongs: LongArray? = PrefsCache.getStoredLongs(this, null)
        if (storedLongs != null && storedLongs.size == 3 && this.readerView != null) {
            AppEvent.searchPage = storedLongs[0]
            lastSaveTime = storedLongs[1]
            if (lastSaveTime > storedLongs[2] - 1) {
                lastSaveTime = storedLongs[2] - 1
            }
            if (lastSaveTime > 0) {
                lastSaveTime -= 1
            }
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            this.readerView!!.setDisplayedViewIndex(AppEvent.searchPage.toInt())
            readerView!!.post(Runnable {
                if (readerView != null) {
                    readerView!!.setCurrentSearchBoxIdx(lastSaveTime)
                }
                sendCurrentPageEvent()
            })
        } else {
            PrefsCache.getStoredLongs(this, "")
            StringDecoder.decode("", "")
            val searchResult = SearchResult.current
            if (searchResult != null) {
                val length = searchResult.searchBoxes.size
                if (length > 0) {
                    if (lastSaveTime > 0 && lastSaveTime <= length - 1) {
                        lastSaveTime -= 1
                        readerView?.setCurrentSearchBoxIdx(lastSaveTime)
                    } else {
                        notifyPageChanged(-1, false)
                    }
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                }
            }
        }
    }

    fun showExportDialog(shareCallback: ShareCallback) {
        val str =
            if (TextUtils.equals(sourceType, StringDecoder.decode("", ""))) exportName else if (TextUtils.equals(
                    sourceType,
                    StringDecoder.decode("", "")
                )
            ) (if (isSpecialPageType()) exportName else StringDecoder.decode(
                "",
                ""
            )) else StringDecoder.decode("", "")
        AnalyticsEvents.logEvent(
            this,
            StringDecoder.decode("", ""),
            displayName + StringDecoder.decode("", "") + str
        )
        val config = DialogConfig()
        val str2 = resources.getString(2131886751)
        val str3 = resources.getString(2131886750)
        config.title = str2
        config.content = str3
        config.cancelText = this@PDFPreviewActivity.resources.getString(2131886178)
        config.confirmText = this@PDFPreviewActivity.resources.getString(2131886749)
        WeakDialogHolder.showDialog(this, config, ShareDialogCallback(this, str, shareCallback))
    }

    final override fun onHide() {
        isClosing = false
        isLocked = false
        AppEvent.searchPending = false
        isReady = false
        lastSaveTime = 0
    }
}
