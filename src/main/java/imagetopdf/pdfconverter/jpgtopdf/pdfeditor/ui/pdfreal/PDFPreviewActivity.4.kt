package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.base.BasePreviewActivity
import app.background.AppUtils
import app.preview.PdfLoadCallback
import app.preview.PdfSaveTask
import app.preview.PreviewCloseRunnable
import app.preview.PreviewDispatchRunnable
import app.file.scan.ActionReceiver
import app.file.scan.PdfPageRenderer
import app.file.scan.PrefsCache
import app.edgetoedge.EdgeToEdge
import app.edgetoedge.LayoutConfig
import app.edgetoedge.ViewPositionHelper
import app.picker.grid.ColorListAdapter
import app.export.DebugLog
import app.image.io.StringDecoder
import app.analytics.AnalyticsEvents
import app.annotation.StampItem
import pdfevent.OnPdfEventListener
import pdfevent.OnSaveListener
import ui.callback.Action
import ui.callback.DialogListener

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager

import lib.pdfeditor.view.Annotation
import lib.pdfeditor.view.DocumentFileHelper
import lib.pdfeditor.view.MuPDFCore
import lib.pdfeditor.view.PDFPageView
import lib.pdfeditor.view.PDFReaderView
import lib.pdfeditor.view.PageView
import lib.pdfeditor.view.ReaderCallbacks
import lib.zj.widget.signature.SignatureImageView

import java.util.ArrayList
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.Executors

open class PDFPreviewActivity : BasePreviewActivity(), ReaderCallbacks.ReaderViewListener,
    View.OnClickListener, OnPdfEventListener, ActionReceiver.ActionListener,
    OnSaveListener, SeekBar.OnSeekBarChangeListener, DialogListener {

    lateinit var fadeAnim: ValueAnimator
    var isEraseMode = false
    var isDocReady = false
    var isSaving = false
    lateinit var viewToggleBar: RelativeLayout
    var colorAdapter: ColorListAdapter? = null
    lateinit var contentGroup: ViewGroup
    lateinit var pageList: RecyclerView
    lateinit var overlayFrame: FrameLayout
    lateinit var previewImage: ImageView
    lateinit var pageText: TextView
    lateinit var toolbarIcon: AppCompatImageView
    lateinit var cancelBtn: AppCompatTextView
    var previewEntity: PdfPreviewEntity? = null
    lateinit var stampBar: LinearLayout
    var pdfCore: PdfPageRenderer? = null
    lateinit var bottomBar: LinearLayout
    lateinit var menuIcon: AppCompatImageView
    lateinit var maskView: View
    var searchController: PdfLoadCallback? = null
    var signatureView: SignatureImageView? = null
    var readerView: PreviewReaderView? = null
    lateinit var docFrame: FrameLayout
    var hasAnnotChanges = false
    val annotItems: ArrayList<Any?> = ArrayList()
    val visibleRect = Rect()
    var isReady = false
    var lastScale = 0f
    var lastSavedIndex = -1
    var pendingVersion = 0
    var hasSearched = false
    var searchBoxIndex = 0L
    var isAutoScrollText = false
    var isAutoScroll = false

    fun commitStamp(callback: Action?) {
        docFrame.post {
            try {
                if (signatureView == null || !signatureView!!.isAttachedToWindow) {
                    StringDecoder.decode("", "")
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    DebugLog.log()
                    return@post
                }
                if (!annotBusyFlag.get()) {
                    annotBusyFlag.set(true)

                    // Fall back to the most visible page when none is selected
                    if (selectedIndex < 0) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode(
                            "",
                            ""
                        )
                        DebugLog.log()
                        findMostVisiblePage()
                    }

                    val pageIdx = selectedIndex
                    annotateDoc(pageIdx)

                    // Derive annotation rect from on-screen signature bounds
                    val bounds = getSignatureBounds()
                    val cx = bounds.centerX()
                    val cy = bounds.centerY()

                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    DebugLog.log()

                    val w = signatureView!!.width
                    val h = signatureView!!.height

                    // Top-left corner of the scaled signature view
                    val drawPos = floatArrayOf(
                        cx - w * signatureView!!.scaleX / 2,
                        cy - h * signatureView!!.scaleY / 2
                    )
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    Arrays.toString(drawPos)
                    DebugLog.log()
                    drawPos[0] += signatureView!!.paddingLeft * signatureView!!.scaleX
                    drawPos[1] += signatureView!!.paddingTop * signatureView!!.scaleY
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    Arrays.toString(drawPos)
                    DebugLog.log()
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    signatureView!!.width
                    StringDecoder.decode("", "")
                    signatureView!!.height
                    DebugLog.log()

                    val drawRect = RectF(
                        drawPos[0], drawPos[1],
                        drawPos[0] + (w - signatureView!!.paddingLeft - signatureView!!.paddingRight) * signatureView!!.scaleX,
                        drawPos[1] + (h - signatureView!!.paddingTop - signatureView!!.paddingBottom) * signatureView!!.scaleY,
                    )
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    drawRect.toString()
                    DebugLog.log()

                    // Map stamp bounds into current view coords
                    val loc = IntArray(2)
                    val childView: View? = readerView!!.getPageViewAt(selectedIndex, false)

                    StringDecoder.decode("", "")
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    selectedIndex
                    DebugLog.log()

                    var stampView: PDFPageView? = null
                    if (childView is PDFPageView) {
                        stampView = childView
                    }
                    if (stampView == null) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode(
                            "",
                            ""
                        )
                        DebugLog.log()
                        return@post
                    }

                    stampView.getLocationOnScreen(loc)
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    DebugLog.log()
                    val startPdf = floatArrayOf(
                        drawPos[0] - loc[0],
                        drawPos[1] - loc[1]
                    )
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    DebugLog.log()

                    // Center-space rect from size + rotation
                    val centerX = startPdf[0] + drawRect.width() / 2
                    val centerY = startPdf[1] + drawRect.height() / 2
                    val rotation = signatureView!!.rotation

                    val drawRectCenter = MuPDFCore.buildRectF(
                        centerX,
                        centerY,
                        drawRect.width(),
                        drawRect.height(),
                        rotation
                    )
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    Objects.toString(drawRectCenter)
                    StringDecoder.decode("", "")
                    drawRectCenter.width()
                    StringDecoder.decode("", "")
                    drawRectCenter.height()
                    DebugLog.log()

                    // Build stamp annotation payload
                    var stampData = signatureView!!.stampAnnotData
                    if (stampData == null) {
                        stampData = StampItem()
                        stampData.text = ""
                        stampData.rotation = Color.BLACK
                    }

                    if (stampData.pageIndex != selectedIndex) {
                        stampData.pageIndex = selectedIndex
                        stampData.flipped = true
                    }
                    stampData.pageNumber = rotation.toInt()
                    stampData.bitmap = signatureView!!.getCenterXYRotationScale().bitmap
                    stampData.bounds = stampView.toPageRect(drawRectCenter)
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    Objects.toString(stampData.bounds)
                    DebugLog.log()
                    stampData.updateGeometry()

                    // Attach annotation to page view
                    synchronized(stampView) {
                        stampView.stampAnnots.add(stampData)
                        stampView.refreshStamps()
                    }

                    // Save page state in map
                    try {
                        val tmpList = ArrayList<StampItem?>()
                        tmpList.addAll(stampView.getPageStampData())
                        MuPDFCore.addPageStampAnnotDataMap(selectedIndex, tmpList)

                        val tmpSaved = ArrayList<StampItem?>()
                        tmpSaved.addAll(stampView.getSavedStampData())
                        MuPDFCore.addSavedPageStampAnnotMap(selectedIndex, tmpSaved)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    // Detach the signature view
                    docFrame.removeView(signatureView)
                    signatureView = null

                    lastSavedIndex = -1
                    pendingVersion = stampData.hashCode()
                } else {
                    StringDecoder.decode("", "")
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    DebugLog.log()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                annotBusyFlag.set(false)
                callback?.onTriggered()
            }
        }
    }

    fun showProgressDialog(actionCode: Int) {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogHelper(this, 17)
        }
        val message = getString(if (actionCode == 2) 2131886504 else 2131886829)
        loadingDialog!!.setMessage(message)
        exportPages(actionCode, PreviewProgressCallback(this))
    }

    fun exportPages(mode: Int, callback: ActionCallback) {
        if (isReady) {
            isReady = false
            var prefix = StringDecoder.decode("", "")
            if (mode == 0) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 1) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 2) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 3) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 4) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 5) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 6) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 8) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 9) {
                prefix = StringDecoder.decode("", "")
            }
            AnalyticsEvents.logEvent(
                this,
                StringDecoder.decode("", ""),
                prefix
            )
        }
        runOnUiThread(PreviewCloseRunnable(this, 2))
        Executors.newSingleThreadExecutor().execute(
            PdfSaveTask(
                this,
                mode,
                0,
                callback
            )
        )
    }

    override fun clearDefaultReaderState() {
        super.clearDefaultReaderState()
        showAdOrBanner()
    }

    fun scheduleRefresh(pageIndex: Int) {
        ExecutorManager.getDefaultExecutor()
            .execute(PreviewDispatchRunnable(this, pageIndex, 0))
    }

    fun notifyPageChanged(pageIndex: Int, force: Boolean) {
        StringDecoder.decode("", "")
        if (readerView == null) {
            return
        }
        val currentPage = readerView!!.displayedViewIndex
        val docHelper = DocumentFileHelper.current
        var mDocIndex = -1
        if (docHelper != null) {
            mDocIndex = docHelper.docIndex
        }
        if (docHelper != null) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        }
        if (searchController != null && sState != null) {
            searchController!!.search(
                sState!!.getQuery(),
                pageIndex,
                currentPage,
                mDocIndex,
                force
            )
        }
    }

    fun sendCurrentPageEvent() {
        if (readerView == null) {
            return
        }
        val mCurrentPage = readerView!!.displayedViewIndex
        StringDecoder.decode("", "")
        if (searchController != null && sState != null) {
            searchController!!.search(sState!!.getQuery(), 1, mCurrentPage, -1, false)
        }
    }

    fun animateToolbars(show: Boolean) {
        if (show) {
            fadeAnim = ValueAnimator.ofFloat(1.0f, 0.0f)
        } else {
            fadeAnim = ValueAnimator.ofFloat(0.0f, 1.0f)
        }
        fadeAnim.setDuration(300L)
        val listener = object : ValueAnimator.AnimatorUpdateListener {
            var isBottomLeft = false
            var topBarView: View? = null
            var bottomBarView: View? = null
            var topBarOffset = 0
            var bottomBarOffset = 0

            override fun onAnimationUpdate(animation: ValueAnimator) {
                val mils = animation.getAnimatedValue() as Float
                applyZoom(mils)
                val isFrom = show
                if (topBarView == null) {
                    topBarView = window.decorView
                        .findViewById<View?>(2131363368)
                    if (isFrom && topBarView != null) {
                        topBarOffset = topBarView!!.getMeasuredHeight()
                    }
                }
                if (bottomBarView == null) {
                    bottomBarView = findViewById<View?>(2131362964)
                    if (isFrom && bottomBarView != null) {
                        isBottomLeft =
                            (bottomBarView!!.getLayoutParams() as FrameLayout.LayoutParams).gravity == 80
                        if (isBottomLeft) {
                            bottomBarOffset = bottomBarView!!.getMeasuredHeight()
                        } else {
                            bottomBarOffset = bottomBarView!!.getMeasuredWidth()
                        }
                    }
                }
                val edgeToEdgeState = EdgeToEdge.getEdgeState(this@PDFPreviewActivity)
                val isDarkEdgeToEdge: Boolean = edgeToEdgeState!!.isImmersive
                if (topBarView != null) {
                    val data =
                        EdgeToEdge.getStatusBarState(this@PDFPreviewActivity)!!
                            .current() as LayoutConfig?
                    if (isFrom) {
                        if (data != null && !isDarkEdgeToEdge) {
                            ViewPositionHelper.setVerticalOffset(
                                (topBarOffset * mils).toInt(),
                                topBarView!!
                            )
                        }
                    } else if (data != null && !isDarkEdgeToEdge) {
                        if (data.visibility == 0) {
                            ViewPositionHelper.setVerticalOffset(
                                (data.size * mils).toInt(),
                                topBarView!!
                            )
                        } else {
                            ViewPositionHelper.setVerticalOffset(0, topBarView!!)
                        }
                    }
                }
                if (bottomBarView != null) {
                    val data2 =
                        EdgeToEdge.getNavigationBarState(this@PDFPreviewActivity)!!
                            .current() as LayoutConfig?
                    if (isFrom) {
                        if (data2 != null && !isDarkEdgeToEdge) {
                            if (isBottomLeft) {
                                ViewPositionHelper.setVerticalOffset(
                                    (bottomBarOffset * mils).toInt(),
                                    bottomBarView!!
                                )
                            } else {
                                ViewPositionHelper.setHorizontalOffset(
                                    (bottomBarOffset * mils).toInt(),
                                    bottomBarView!!
                                )
                            }
                        }
                    } else if (data2 != null && !isDarkEdgeToEdge && data2.visibility == 0) {
                        if (((bottomBarView!!.getLayoutParams() as FrameLayout.LayoutParams).gravity == 80)) {
                            ViewPositionHelper.setVerticalOffset(
                                (data2.size * mils).toInt(),
                                bottomBarView!!
                            )
                        } else {
                            ViewPositionHelper.setHorizontalOffset(
                                (data2.size * mils).toInt(),
                                bottomBarView!!
                            )
                        }
                    }
                }
            }
        }
        fadeAnim.addUpdateListener(listener)
        fadeAnim.addListener(
            EmptyAnimatorListener()
        )
        fadeAnim.start()
    }

    fun enterStampMode() {
        if (readerView != null) {
            readerView!!.setMode(PDFReaderView.Mode.Stamp)
            readerView!!.setCanSelectDelete(true)
            var renderFilter = -1
            if (pdfCore != null) {
                renderFilter =
                    MuPDFCore.makeAnnotFlag(Annotation.Type.STAMP).inv()
                pdfCore!!.setSkipStamp(renderFilter)
            }
            for (entry in readerView!!.getAllCacheViews().entries) {
                if (entry.key.selected) {
                    val view: View? = entry.value
                    val rect = Rect()
                    view?.getLocalVisibleRect(rect)
                    if (rect.height() > 0) {
                        if (view is PDFPageView) {
                            (view as PageView).setSkipStamp(renderFilter)
                            view.redrawPage()
                            (view as PageView).refreshStamps()
                        }
                    }
                }
            }
        }
    }

    override fun onTextEntered(text: String) {
        AnalyticsEvents.logEvent(
            this,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        if (searchController == null) {
            searchController =
                PdfLoadCallback(this, this, pdfCore)
        }
        if (!TextUtils.isEmpty(text)) {
            isAutoScrollText = false
            isAutoScroll = false
            AppUtils.sFlag = false
            PrefsCache.getStoredLongs(this, "")
            val itemIndex = 0L
            searchBoxIndex = itemIndex
            if (readerView != null) {
                readerView!!.setCurrentSearchBoxIdx(itemIndex)
            }
            StringDecoder.decode("", "")
            sendCurrentPageEvent()
            hasSearched = true
        }
    }

    fun enterViewingMode() {
        if (readerView != null) {
            readerView!!.setMode(PDFReaderView.Mode.Viewing)
            readerView!!.setCanSelectDelete(true)
        }
    }

    interface ActionCallback {
        fun onStart()
        fun onCancel()
        fun onResult(result: Int, outputPath: String?)
        fun onCancel2()
    }
}
