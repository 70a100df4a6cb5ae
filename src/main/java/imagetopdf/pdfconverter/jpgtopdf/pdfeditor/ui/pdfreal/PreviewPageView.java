/*
 * Subclasses the PDF reader view and routes its callbacks (page changes, taps, hits, touches,
 * zoom, scroll, motion) to the owning PDFPreviewActivity, reading and writing that activity's
 * fields directly. A page change updates the label and renders the page; in search mode it also
 * looks up a stored page and result-index triple in PrefsCache to choose which search box to
 * select and which direction to report. Two static AppUtils fields are shared across calls: sFlag,
 * set by zoom, scroll and motion, must be true before search restoration runs, and
 * lastUpdateMillis keeps the previous page number for the next page change.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import app.background.AppUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.SystemBarKt;

import app.file.scan.PrefsCache;

import app.image.io.StringDecoder;

import app.preview.SearchBar;

import app.dispatch4.Dispatcher;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.util.Arrays;
import java.util.Objects;

import kotlinx.coroutines.B_2;

import lib.pdfeditor.view.DocumentFileHelper;
import lib.pdfeditor.view.Hit;
import lib.pdfeditor.view.PDFReaderView;

public final class PreviewPageView extends PDFReaderView {

    /**
     * Owning activity that holds the UI state and views this view reads and changes; it is fixed
     * at construction.
     */
    public final PDFPreviewActivity activity;

    /**
     * Only context reaches the superclass, while activity is kept for the callbacks; the two may
     * be the same instance.
     */
    public PreviewPageView(PDFPreviewActivity activity, PDFPreviewActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onPageChanged(int pageNumber) {
        PDFPreviewActivity activity = this.activity;

        // Early returns also skip the final write of lastUpdateMillis, so the stored previous page
        // keeps its older value.
        if (activity.pdfCore == null) return;
        if (activity.pageTitleView == null || activity.scrollHandle == null || activity.pageNumberText == null)
            return;

        activity.updatePageLabel(pageNumber);

        DocumentFileHelper documentFileHelper = DocumentFileHelper.current;
        // Number of search boxes in the current document, or 0 with no helper; it becomes the last
        // part of the lookup key built below.
        long fileLen = documentFileHelper != null ? documentFileHelper.searchBoxes.length : 0L;
        super.onPageChanged(pageNumber);
        StringDecoder.decode("PW4jbw5lG28QaDFsPCBUaRI9IA==", "Lp5XHKiN");
        PDFPreviewActivity.renderPage(activity, pageNumber);

        // In search mode, restore the stored search-result position for this page
        if (activity.topBarMode == TopBarMode.Search && activity.isReady && AppUtils.sFlag) {
            // Restoration needs a non-empty query as well as Search mode, isReady and sFlag set by
            // a zoom, scroll or motion callback.
            SearchBar state = activity.pageState;
            if (state != null && !TextUtils.isEmpty(state.getQuery())) {
                StringDecoder.decode("ionc5cKok7vm5c6oiJCs5_6iv6jk5eaP", "BJ4pgpwl");
                // The lookup without a key is tried first; a stored three-element array gives the
                // page at index 0 and the result index at index 1.
                long[] prev = PrefsCache.getStoredLongs(activity, null);
                StringDecoder.decode("tInl5fKoqbvC5dKovpDo54aioaiX5fOPqLy96O-3ro_E5e68IA==", "G1aKz9QL");
                if (prev != null)
                    Arrays.toString(prev);
                else
                    StringDecoder.decode("AnU7bA==", "MyMAcVsl");

                int targetPage = -1;
                int targetIdx = -1;

                // A non-null array whose length is not 3 leaves both targets at -1 and skips the
                // keyed lookup.
                if (prev != null) {
                    if (prev.length == 3) {
                        StringDecoder.decode("34ne5f2ogbvd5fCo05Dk5_Wig6jN5cqPSebOiYiA7u-FjLCI0-bxraqY1eWlpp2SzeXYk4mJ--nItba47ejVtA==",
                                "vU9UwgKd");
                        targetPage = (int) prev[0];
                        targetIdx = (int) prev[1];
                    }
                } else {
                    // The activity's builder is reused across page changes, so it is cleared
                    // before the key is built.
                    StringBuilder s = activity.pathBuilder;
                    if (s == null) {
                        s = new StringBuilder();
                        activity.pathBuilder = s;
                    }
                    s.setLength(0);
                    StringDecoder.decode("tInl5fKoqbvC5dKovpDo54aioaiX5fOP2rz_5eq8sano79KMnYfJ5feHva3A5faoIA==", "5sjV9EED");
                    StringDecoder.decode("TC0g", "2fXCMzAA");
                    long sig = AppUtils.lastUpdateMillis;
                    long t = activity.lastSaveTime;
                    // Values are appended only if both are non-negative, in this order: previous
                    // page, lastSaveTime, then fileLen; for example 4, 2 and 7 produce a key built
                    // from 4, then 2, then 7.
                    if (sig > -1 && t > -1) {
                        Dispatcher.appendWithLabel(s, sig, "LA==", "bslqz59a");
                        Dispatcher.appendWithLabel(s, t, "LA==", "fMA4qnhd");
                        s.append(fileLen);
                        StringDecoder.decode("ionc5cKok7vm5c6oiJCs5_6iv6jk5eaP17zW5OiN0av05O2urLvO5MqVopbp5Z2XauX0mKCC8umZtb2g0eWqjIWrz-TyrhxkDyA=",
                                "86MD8ZP8");
                    }
                    long[] p = PrefsCache.getStoredLongs(activity, s.toString());
                    if (p != null) {
                        StringDecoder.decode("ionc5cKok7vm5c6oiJCs5_6iv6jk5eaPQOXwmZKFyOX8jiA=", "Obyilvwm");
                        Arrays.toString(p);
                        if (p.length == 3) {
                            targetPage = (int) p[0];
                            targetIdx = (int) p[1];
                        }
                    }
                }

                // For example a stored array of [3, 5, x] with pageNumber 3 selects search box 5
                // and reports direction 1; any other page falls to the reset branch.
                if (-1 != targetPage && targetPage == pageNumber && -1 != targetIdx) {
                    StringDecoder.decode("iYL_5eWYkprz6eW1iaCx5diMvL3W5dON0LjY6O60mrzg5d-ZroHX5dONrav25Iqu", "UvrX4Xiu");
                    long r = (long) targetIdx;
                    // lastSaveTime doubles as the current search-box index, so the next keyed
                    // lookup includes this value.
                    activity.lastSaveTime = r;
                    PDFReaderView c = activity.readerView;
                    if (c != null) {
                        c.setCurrentSearchBoxIdx(r);
                    }
                    activity.notifyPageChanged(1, true);
                } else {
                    StringDecoder.decode("tInl5fKoqbvC5dKovpfC746Mo7i75tevva705deVg5rW6eyjkaH67--MvYXw5MyN26vf5Iyu", "UDjdsuSp");
                    // -1 clears the selected search box on both the activity and its reader view.
                    long r = -1;
                    activity.lastSaveTime = r;
                    PDFReaderView c = activity.readerView;
                    if (c != null) {
                        c.setCurrentSearchBoxIdx(r);
                    }
                    StringDecoder.decode("IGUdZQxTKmEhYzBUIHQ6b3ppIGhaaShodA==", "3NcSXMop");
                    // lastUpdateMillis still holds the previous page at this point; previous 6 and
                    // new 4 give -1, while previous 2 and new 4 give 1.
                    long lastPage = AppUtils.lastUpdateMillis;
                    activity.notifyPageChanged(lastPage > pageNumber ? -1 : 1, true);
                }
            }
        }
        // Saved last, so the next call compares against this page.
        AppUtils.lastUpdateMillis = pageNumber;
    }

    @Override
    public final void onDocZoom() {
        // Zooming enables search-result restoration in later page changes.
        AppUtils.sFlag = true;
        StringDecoder.decode("FW4hb1pNIXQlb24=", "eNze9Nxs");
        activity.getClass();
    }

    @Override
    public final void onHit(Hit hit) {
        StringDecoder.decode("JEQLUEVlBGkpdztjQS0-", "B7tM7rdF");
        StringDecoder.decode("PW4maQw-cT5tPmZpLGUZOg==", "YSRPHqTM");
        Objects.toString(hit);
        PDFPreviewActivity activity = this.activity;
        // In Annot mode a hit on an annotation shows the chrome and switches to Delete mode; in
        // Delete mode any hit returns to Annot; other modes ignore hits.
        switch (activity.topBarMode) {
            case Annot:
                if (hit == Hit.Annotation) {
                    activity.showChrome(true);
                    activity.topBarMode = TopBarMode.Delete;
                }
                break;
            case Delete:
                activity.topBarMode = TopBarMode.Annot;
                break;
        }
    }

    @Override
    public final void onDocumentTap() {
        PDFPreviewActivity invoker = this.activity;
        // In search mode taps do nothing; when the chrome is hidden, a tap shows it again.
        if (invoker.topBarMode == TopBarMode.Search) return;
        if (!invoker.insetsEnabled) {
            invoker.showChrome(true);
            return;
        }
        switch (invoker.editMode) {
            case 0: {
                ValueAnimator fadeAnimator = invoker.fadeAnimator;
                boolean isRunning = fadeAnimator != null && fadeAnimator.isRunning();
                // Hiding runs only while no fade animation is running; insetsEnabled is cleared
                // first, so the next tap takes the show path above.
                if (!isRunning && invoker.insetsEnabled) {
                    View container = invoker.annotationContainer;
                    if (container == null || invoker.scrollHandle == null) return;
                    invoker.insetsEnabled = false;
                    container.setVisibility(View.GONE);
                    invoker.bottomPanel.setVisibility(View.GONE);
                    invoker.slideViewVisibility(invoker.fileNameText, false);
                    // The view height is set to 0 only in edit mode.
                    if (invoker.isEditMode) invoker.setViewHeight(0);
                    invoker.animateToolbars(true);
                    // The keep-size flag is set on the system bar state before the bars are
                    // hidden.
                    SystemBarKt.getSystemBarState(invoker).setKeepBarViewSize(true);
                    SystemBarKt.hideSystemBars(invoker);
                }
                break;
            }
            case 1:
                break;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Codes 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL; a down resets pendingPage
        // and clears the selection, while up or cancel update the overlay bounds; every event
        // still reaches the superclass.
        switch (event.getAction()) {
            case 0:
                PDFPreviewActivity invoker = this.activity;
                invoker.pendingPage = 0;
                invoker.updateSelection(null);
                break;
            case 1:
            case 3:
                this.activity.updateOverlayBounds(false);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void onActivePageChanged(int activePage) {
        PDFPreviewActivity invoker = this.activity;
        StringDecoder.decode("AkQoUAplOWk2dxljLC0-", "nlYGJV8a");
        StringDecoder.decode("PW46YQhNLmk9RDdjGXIRYQggej0LPXI9Vz0PPSZhSVAzZwtODW0tZSE6", "j2R9aYrO");
        // Records the active page on the activity.
        invoker.currentPage2 = activePage;
    }

    @Override
    public final void onShowRenameDialog(String activeView) {
        StringDecoder.decode("PUQEUDdlPmkpdztjQS0-", "KhmBEHGQ");
        StringDecoder.decode("PW46bw1jJ0w6bjMocT5KPkdyKzo=", "Sm39lBz7");
        synchronized (SyncLock.class) {}
        activity.showRenameDialog(activeView);
    }

    @Override
    public final boolean isPaused() {
        // A paused activity always counts as paused; otherwise the result is the negation of B_2.r
        // for the activity.
        boolean result;
        PDFPreviewActivity invoker = this.activity;
        if (!invoker.paused) {
            result = !B_2.r(invoker);
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final void onDocMotion() {
        // Motion enables search restoration, like zoom and scroll.
        AppUtils.sFlag = true;
    }

    @Override
    public final void onDocScroll() {
        // Scrolling enables search restoration in the same way.
        AppUtils.sFlag = true;
        StringDecoder.decode("PEQRUDplA2kSdwVjGi0-", "Uh1tsCjX");
        StringDecoder.decode("A24Dbz1jHUYbaSpn", "TrZeecgB");
    }
}
