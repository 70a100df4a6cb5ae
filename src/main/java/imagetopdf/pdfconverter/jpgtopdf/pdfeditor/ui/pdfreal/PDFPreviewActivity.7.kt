package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import B0.AppUtils
import C8.DialogListener
import F1.AnimationSet2
import F1.FadeTransition
import F1.ViewAnimator
import F8.PreviewLayoutRunnable
import F8.PreviewToolbarRunnable
import I7.ActivityHelper
import J3.AdConfigHelper
import M8.PdfDocumentCore
import M8.PreviewActions
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import fb.OnPdfEventListener
import fb.OnSaveListener
import app.base.BasePreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils.DrawingBoardType
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import lib.pdfeditor.view.MuPDFCore
import lib.pdfeditor.view.PageView
import lib.pdfeditor.view.PdfCallbacks
import lib.zj.pdfeditor.scroll.ZjScrollHandle

class PDFPreviewActivity : BasePreviewActivity(), PdfCallbacks.Listener, View.OnClickListener,
    OnPdfEventListener, PreviewActions.ActionListener, OnSaveListener, SeekBar.OnSeekBarChangeListener, DialogListener {
    var drawingBoardType: DrawingBoardType? = null
    lateinit var bottomBar: LinearLayout
    var loading = false
    var annotationContainer: ViewGroup? = null
    var nightMode = false
    var scrollHandle: ZjScrollHandle? = null
    lateinit var anchorView: View
    var contentContainer: ViewGroup? = null
    var exportDialog: PasswordDialog? = null
    var titleText: AppCompatTextView? = null
    var previewEntity: PdfPreviewEntity? = null
    var pdfCore: PdfDocumentCore? = null
    var signPath: String? = null
    var penWidth = 0
    var cancelBtn: AppCompatImageView? = null
    var progressBar: ProgressBar? = null
    var readerView: PreviewReaderView? = null
    var pageFrame: FrameLayout? = null
    val defaultMode: Int
    var topBarMode: TopBarMode? = null
    var currentMode = 0
    var loadFile2 = false
    var currentPageNo = 0

    /**
     * Back press is handled as a chain of cases. Only the first matching case runs, and each one
     * either returns or ends the if-chain.
     */
    override fun onBackPressed() {
        // Visibility 0 is View.VISIBLE, so back is swallowed while the anchor view is shown.
        if (anchorView.visibility == 0) return
        if (topBarMode == TopBarMode.Search) {
            exitSearchMode()
            return
        }
        if (isSpecialPageType()) {
            // While a PDF-to-Word conversion is running, leaving needs the user's consent. Only
            // the negative button shows the optional ad, sets result 20014 and finishes; the
            // positive button keeps the screen open.
            if (PDF2WordHelper.isConverting2()) {
                h1(object :
                    TipDialog.Listener {
                    override fun onPositive() {

                    }

                    override fun onNegative() {
                        if (AppUtils.shouldShowAds() && AdConfigHelper.isOpenPreviewExitFullAd(this@PDFPreviewActivity)) {
                            ActivityHelper.showFullAd(this@PDFPreviewActivity)
                        }
                        // Result code 20014 is also set on the non-converting path, so the caller
                        // gets the same result either way.
                        setResult(20014)
                        finish()
                    }

                })
                return
            }
            if (AppUtils.shouldShowAds() && AdConfigHelper.isOpenPreviewExitFullAd(this@PDFPreviewActivity)) {
                ActivityHelper.showFullAd(this@PDFPreviewActivity)
            }
            setResult(20014)
            finish()
            return
        }
        if (currentMode == 2) {
            // In mode 2, unsaved doodle edits open the action dialog instead of leaving. With no
            // edits, the toolbar is restored, the edit listener is detached, and the document is
            // exported before the page is refreshed.
            if (pdfCore != null && pdfCore!!.hasDoodleEdit()) {
                showActionDialog(
                    0,
                    false
                )
            } else {
                showMainToolbar()
                val readerView = this.readerView
                if (readerView != null && readerView.editListener != null) readerView.editListener = null
                enterViewingMode()
                cancelPageAnimation()
                setRedoEnabled(false)
                setUndoEnabled(false)
                exportDocument()
                // Message 300 is only posted once a document is loaded, so the handler never works
                // on an empty reader.
                if (isDocumentLoaded) {
                    handler!!.sendEmptyMessage(300)
                }
            }
        } else if (currentMode == 3) {
            // The current page has pending edits, or free-text annotations exist in the document
            val readerView = this.readerView
            // The null check on findPageView runs before the lambda, so the lambda always gets a
            // view. Because of operator precedence, a non-empty free-text map counts as an edit
            // even when the page view is not a PageView.
            val hasEdits = readerView != null && readerView.findPageView(currentPageNo, false) != null && currentPageNo > -1 &&
                readerView.findPageView(currentPageNo, false).let { view ->
                    view is PageView && view.pendingEdit != null || pdfCore != null && MuPDFCore.getPageFreeTextAnnotMap().isNotEmpty()
                }
            if (!hasEdits) resetSelection() else showActionDialog(
                0,
                false
            )
        } else if (currentMode == defaultMode) {
            ExecutorManager.getDefaultExecutor().execute(
                PreviewLayoutRunnable(
                    this,
                    0
                )
            )
        } else {
            // The flag is cleared whether or not the dialog path below finishes the activity.
            AppUtils.sFlag = false
            // If the export dialog is showing, back finishes with result 20006 instead of
            // restoring the view.
            if (exportDialog == null || !exportDialog!!.isShowing) {
                try {
                    val animSet = AnimationSet2()
                    animSet.addAnimation(FadeTransition())
                    ViewAnimator.animate(contentContainer, animSet)
                    if (pageFrame != null) {
                        pageFrame = findViewById(R.id.pageFrame)
                        pageFrame!!.visibility = View.VISIBLE
                    }
                    // The scroll handle copies the annotation container's visibility. A null
                    // container or handle throws, and the catch below absorbs it.
                    val visibility = annotationContainer!!.visibility
                    scrollHandle!!.visibility = visibility
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Selection and page animation are always cancelled, even if the animation block
                // failed.
                cancelSelection()
                cancelPageAnimation()
                ExecutorManager.getDefaultExecutor().execute(
                    PreviewToolbarRunnable(
                        this,
                        0
                    )
                )
            } else {
                setResult(20006)
                finish()
            }
        }
    }






}
