/*
 * Connects the document viewer engine to WPSPreviewActivity: the base class calls these overrides,
 * and each one reads or changes state held on the host. After a load, notifyCompletion dismisses
 * the progress dialog and shows the title. It then shows the edit tools or adjusts a bottom
 * margin, attaches the document view to the viewer frame, and wires up the magnifier and page-load
 * listener. onTap toggles the screen between hidden and shown toolbars, with host.insetsEnabled as
 * the shared flag and host.fadeAnimator guarding against overlapping toggles. onError hands
 * failures to the host on the main thread.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word

import document.view.DocumentViewerBase
import app.background2.ImportTask
import device.DeviceInfo
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.hideSystemBars
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.showSystemBars
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.systemBarState
import app.image.io.StringDecoder

import android.app.Activity
import android.os.Build
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LogUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import lib.android.wps.system.beans.pagelist.APageListView

class ViewerListener(private val host: WPSPreviewActivity) : DocumentViewerBase(host) {

    override fun hostActivity(): Activity {
        return host
    }

    override fun onStarted() {
    }

    /**
     * The comparison must run before currentPage is overwritten. A repeated callback for the same
     * page skips submit, while a real page change submits the page-state bar only if it is
     * showing.
     */
    override fun onPageChanged(page: Int) {
        if (page != host.currentPage) {
            val searchBar = host.pageState
            if (searchBar != null && searchBar.isShowing()) {
                host.pageState?.submit()
            }
        }
        host.currentPage = page
    }

    /**
     * Called once the engine has loaded the document; the two flags set here record that state for
     * the host.
     */
    override fun notifyCompletion() {
        host.handler.sendEmptyMessage(host.MSG_DISMISS_DIALOG)
        host.isLoaded = true
        host.isRecovering = true
        val titleText = host.titleText
        if (titleText != null) {
            titleText.visibility = View.VISIBLE
        }
        // Converted documents reveal their edit tools. Other documents instead move the scroll
        // handler's bottom margin to contentBottomInset when the device has a navigation bar, or
        // to 0 when it does not.
        if (host.isConvertedDocument()) {
            val editToolsGroup = host.editToolsGroup
            if (editToolsGroup != null) {
                editToolsGroup.visibility = View.VISIBLE
            }
            val editToolsView = host.editToolsView
            if (editToolsView != null) {
                editToolsView.visibility = View.VISIBLE
            }
        } else {
            val viewerScrollHandler = host.viewerScrollHandler
            val layoutParams = viewerScrollHandler?.layoutParams
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            if (DeviceInfo.hasNavigationBar()) {
                marginLayoutParams.bottomMargin = host.contentBottomInset
            } else {
                marginLayoutParams.bottomMargin = 0
            }
            val viewerScrollHandler2 = host.viewerScrollHandler
            if (viewerScrollHandler2 != null) {
                viewerScrollHandler2.layoutParams = marginLayoutParams
            }
        }
        // The engine's document view (its page list) goes into the screen's viewer frame.
        host.viewerContainer?.addView(getDocumentView())
        val viewerScrollHandler3 = host.viewerScrollHandler
        if (viewerScrollHandler3 != null) {
            // post queues the task on the view's message queue, so it runs after this method
            // returns and after addView above has attached the document view.
            viewerScrollHandler3.post(ImportTask(5, viewerScrollHandler3, getDocumentView(), PreviewTask(host, 1)))
        }
        if (getDocumentView() is APageListView) {
            val view = getDocumentView() as APageListView
            view.setMagnifierContainer(host.magnifierContainer)
        }
        // This reads the document view from host.viewer rather than from this instance, and
        // attaches the listener only when that view is an APageListView.
        val view2 = host.viewer?.getDocumentView()
        if (view2 is APageListView) {
            view2.setLoadDataListener(PageSetListener(host))
        }
        host.checkPageCount()
        // Only converted documents trigger the default-reader check.
        if (host.isConvertedDocument()) {
            host.checkDefaultReader(true, true)
        }
        ThreadUtil.execute(PreviewUpdateRunnable(host, 1))
        StringDecoder.decode("O1AEUDplA2kSdwVjGmlGaT55Zz4-", "XUArWbs1")
        val viewerScrollHandler4 = host.viewerScrollHandler
        if (viewerScrollHandler4 != null) {
            viewerScrollHandler4.pageCount
        }
        synchronized(LogUtil::class.java) {}
    }

    override fun onMessage(name: String) {
        StringDecoder.decode("O1AEUDplA2kSdwVjGmlGaT55Zz4-", "dRcXFLrX")
        synchronized(LogUtil::class.java) {}
        host.showRenameDialog(name)
    }

    /**
     * The directory lives under the app's private files dir and is created on demand if it is
     * missing.
     */
    override fun getCacheDirectory(): File {
        val file = File("${host.filesDir}/wpsTemp/")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Taps toggle the toolbars only for converted documents, and only while the page-state bar is
     * hidden.
     */
    override fun onTap() {
        if (host.isConvertedDocument()) {
            val searchBar = host.pageState
            if (searchBar == null || !searchBar.isShowing()) {
                if (host.insetsEnabled) {
                    val fadeAnimator = host.fadeAnimator
                    // A tap while the fade animator is running does nothing, so a second toggle
                    // can't start midway through the first.
                    if ((fadeAnimator == null || !fadeAnimator.isRunning) && host.insetsEnabled) {
                        host.insetsEnabled = false
                        val editToolsGroup = host.editToolsGroup
                        if (editToolsGroup != null) {
                            editToolsGroup.visibility = View.GONE
                        }
                        val toolbarGroup = host.toolbarGroup
                        if (toolbarGroup != null) {
                            toolbarGroup.visibility = View.GONE
                        }
                        host.startFadeAnimation(true)
                        host.systemBarState.keepBarViewSize = true
                        host.hideSystemBars()
                    }
                } else {
                    // The show path slides the toolbar in from the top and the edit tools in from
                    // the bottom, both lasting hideDelayMs.
                    val fadeAnimator2 = host.fadeAnimator
                    if ((fadeAnimator2 == null || !fadeAnimator2.isRunning) && !host.insetsEnabled) {
                        host.insetsEnabled = true
                        val transitionSet = TransitionSet()
                        transitionSet.addTransition(Slide(Gravity.TOP))
                        val j = host.hideDelayMs
                        transitionSet.setDuration(j)
                        val toolbarGroup2 = host.toolbarGroup
                        if (toolbarGroup2 != null) {
                            // The delayed transition must begin before the visibility change, so
                            // that the change is captured and animated.
                            TransitionManager.beginDelayedTransition(toolbarGroup2, transitionSet)
                            toolbarGroup2.visibility = View.VISIBLE
                        }
                        val transitionSet2 = TransitionSet()
                        transitionSet2.addTransition(Slide(Gravity.BOTTOM))
                        transitionSet2.setDuration(j)
                        val editToolsGroup2 = host.editToolsGroup
                        if (editToolsGroup2 != null) {
                            TransitionManager.beginDelayedTransition(editToolsGroup2, transitionSet2)
                            editToolsGroup2.visibility = View.VISIBLE
                        }
                        host.startFadeAnimation(false)
                        host.systemBarState.keepBarViewSize = true
                        host.showSystemBars()
                        // On API levels below 30, a preview update is also posted 10 ms after the
                        // bars are shown.
                        if (Build.VERSION.SDK_INT < 30) {
                            host.handler.postDelayed(PreviewUpdateRunnable(host, 0), 10L)
                        }
                    }
                }
                // Full-screen mode on the scroll handler is cleared after either branch, even when
                // the animator guard skipped the toggle.
                val viewerScrollHandler = host.viewerScrollHandler
                if (viewerScrollHandler != null) {
                    viewerScrollHandler.setIsFullScreen(false)
                }
            }
        }
    }

    override fun onError(errorType: Int, throwable: Throwable) {
        // Dispatching to Dispatchers.Main makes loadError run on the UI thread, whatever thread
        // reports the error.
        GlobalScope.launch(Dispatchers.Main) {
            host.loadError(errorType)
        }
    }
}
