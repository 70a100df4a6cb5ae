package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.TextUtilsCompat
import anim.HideAnimationListener
import app.config.AppConfig
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.LoadingView
import kotlin.math.abs
import lib.android.wps.system.beans.pagelist.APageListView
import lib.android.wps.viewer.util.a_2
import scrollhandle.PageNumberClickListener
import scroll.PageScrollListener
import viewer.PageView
import app.image.io.StringDecoder
import links.LinkSettings
import display.LinkSpan
import touch.TouchTracker

class WPSViewerScrollHandleInter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), PageScrollListener, PageView {

    var listView: APageListView? = null
    private var knownPageCount = 0
    var pageCountView: TextView? = null
    var currentPageNumView: TextView? = null
    var onUpScroll: ((Int) -> Unit)? = null
    var onDownScroll: ((Int) -> Unit)? = null
    var onScrollTop: ((Int) -> Unit)? = null
    var onShowGuidLayout: (() -> Unit)? = null
    private var touchScrollHandle = false
    private var wpsParseFinished = false
    var touchDisabled = false
    private var lastScrollPosition = 0F
    var deviceRealHeight = 0
    private var singleClick = false
    private var pageNumViewClickListener: PageNumberClickListener? = null
    private var lastPercent = -1f
    private val scrollHandleEnabled = true
    private val clickDetector = TouchTracker(this)
    private var scrollFlag: Boolean? = false
    var currentPercent = -1f
        private set
    private val largeTextSize = resources.getDimensionPixelSize(R.dimen.wps_page_num_text_size_large)
    private val smallTextSize = resources.getDimensionPixelSize(R.dimen.wps_page_num_text_size_small)
    private var cachedPageNum: Int = -1
    private var canFullScreen = true
    var scrollHandle: WPSScrollHandle? = WPSScrollHandle(context)
    private val loadingView: LoadingView = LoadingView(context)

    init {
        addView(loadingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun isScrollHandleEnabled(): Boolean = scrollHandleEnabled

    /** The pages are listed top to bottom. */
    override fun isVertical(): Boolean = true

    override fun isLoading(): Boolean = !wpsParseFinished

    fun getWPSScrollHandle(): WPSScrollHandle? = scrollHandle

    fun setWpsParseFinished(wpsParseFinished: Boolean) {
        this.wpsParseFinished = wpsParseFinished
    }

    fun setTouchScrollHandle(touchScrollHandle: Boolean) {
        this.touchScrollHandle = touchScrollHandle
    }

    fun setSingClick(singleClick: Boolean) {
        this.singleClick = singleClick
    }

    fun setCanFullScreen(canFullScreen: Boolean) {
        this.canFullScreen = canFullScreen
        singleClick = false
    }

    fun updatePageNumText() {
        val sb = SpannableStringBuilder()
        val locale = context.resources.configuration.locale
        if (TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) {
            val partialSizeStr = String.format(StringDecoder.decode("", ""), pageCount, currentPageNum)
            sb.append(partialSizeStr)
            val start = partialSizeStr.indexOf(StringDecoder.decode("", "")) + 1
            val end = partialSizeStr.length
            if (start < end) {
                sb.setSpan(
                    AbsoluteSizeSpan(smallTextSize),
                    0,
                    start,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sb.setSpan(
                    AbsoluteSizeSpan(largeTextSize),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sb.setSpan(
                    LinkSpan(LinkSettings.getInstance().primary, 1),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sb.setSpan(
                    LinkSpan(LinkSettings.getInstance().secondary, 0),
                    0,
                    start,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            val partialSizeStr = String.format(StringDecoder.decode("", ""), "" + currentPageNum, pageCount)
            sb.append(partialSizeStr)
            val start = partialSizeStr.indexOf(StringDecoder.decode("", ""))
            val end = partialSizeStr.length
            sb.setSpan(
                AbsoluteSizeSpan(smallTextSize),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(
                AbsoluteSizeSpan(largeTextSize),
                0,
                start,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(
                LinkSpan(LinkSettings.getInstance().primary, 1),
                0,
                start,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(
                LinkSpan(LinkSettings.getInstance().secondary, 0),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        scrollHandle?.getPageNumView()?.post {
            (scrollHandle?.getPageNumView() as? TextView)?.text = sb
        }
        if (pageCountView != null) {
            val text = String.format(StringDecoder.decode("", ""), pageCount)
            pageCountView!!.text = text
        }
        if (currentPageNumView != null) {
            currentPageNumView!!.text = currentPageNum.toString()
        }
        if (cachedPageNum != currentPageNum) {
            cachedPageNum = currentPageNum
            pageNumViewClickListener?.onReset()
        }
    }

    override var pageCount: Int
        get() {
            val count = listView?.pageCount ?: 0
            knownPageCount = count
            return count
        }
        set(value) {
            knownPageCount = value
            scrollHandle?.setPageCount(value)
            updatePageNumText()
            scrollHandle?.setEditModel(listView?.k() ?: false)
            scrollHandle?.setScroll(((listView?.currentIndex ?: 0).toFloat() / value))
        }

    fun setIsFullScreen(full: Boolean) {
        scrollHandle?.setIsFullScreen(full)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && knownPageCount == 1) {
            listView?.s(1)
        }
    }

    fun setPageNumViewClickListener(listener: PageNumberClickListener?) {
        pageNumViewClickListener = listener
        scrollHandle?.setPageNumViewClickListener(listener)
        scrollHandle?.getPageNumView()?.setOnClickListener(object : a_2() {
            override fun a() {
                if (listView?.l() == false) {
                    listener?.onClick()
                }
            }
        })
    }

    fun hideLoadingView(animate: Boolean?, callbackTask: PreviewTask?) {
        if (loadingView.parent != null) {
            if (animate == true) {
                val animator = ObjectAnimator.ofPropertyValuesHolder(
                    loadingView,
                    PropertyValuesHolder.ofFloat(ALPHA, 1.0f, 0.0f)
                )
                animator.addListener(HideAnimationListener(this, callbackTask))
                animator.duration = 350
                animator.interpolator = LinearInterpolator()
                animator.start()
            } else {
                loadingView.clearAnimation()
                removeView(loadingView)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (!touchDisabled) {
            if (listView == null || listView!!.isEnabled) {
                super.onLayout(changed, l, t, r, b)
                if (listView != null) {
                    AppConfig.threshold = listView!!.g()
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (touchDisabled) {
            return true
        }
        if (scrollHandle != null && ev != null) {
            val handleTop = scrollHandle!!.y
            val handleBottom = handleTop + scrollHandle!!.height
            val handleLeft = scrollHandle!!.x
            val handleRight = handleLeft + scrollHandle!!.width
            // Taps outside the scroll handle are tracked for click detection
            if (!(ev.x in handleLeft..handleRight && ev.y in handleTop..handleBottom)) {
                if (clickDetector.tracking || ev.action == MotionEvent.ACTION_DOWN) {
                    val tracker = clickDetector
                    when (ev.action) {
                        MotionEvent.ACTION_DOWN -> {
                            tracker.downX = ev.x
                            tracker.downY = ev.y
                            tracker.tracking = true
                            tracker.handler.postDelayed(tracker.longPressRunnable, 250L)
                        }
                        MotionEvent.ACTION_UP -> {
                            tracker.currentX = ev.x
                            tracker.currentY = ev.y
                            if (!(Math.abs(tracker.currentX - tracker.downX) > 100f) &&
                                !(Math.abs(tracker.currentY - tracker.downY) > 100f)
                            ) {
                                tracker.tracking = false
                                tracker.handler.removeCallbacks(tracker.longPressRunnable)
                                if (tracker.clickPending) {
                                    tracker.clickPending = false
                                    tracker.handler.removeCallbacks(tracker.clickRunnable)
                                } else {
                                    tracker.clickPending = true
                                    tracker.handler.postDelayed(tracker.clickRunnable, 400L)
                                }
                            } else {
                                tracker.tracking = false
                                tracker.handler.removeCallbacks(tracker.longPressRunnable)
                            }
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            tracker.tracking = false
                            tracker.handler.removeCallbacks(tracker.longPressRunnable)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            tracker.currentX = ev.x
                            tracker.currentY = ev.y
                            if (Math.abs(tracker.currentX - tracker.downX) > 100f ||
                                Math.abs(tracker.currentY - tracker.downY) > 100f
                            ) {
                                tracker.tracking = false
                                tracker.handler.removeCallbacks(tracker.longPressRunnable)
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onPageScrolled(page: Int, percent: Float, userTouching: Boolean, offset: Float) {
        currentPercent = percent
        if (deviceRealHeight == 0) {
            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            deviceRealHeight = displayMetrics.heightPixels
        }
        if (userTouching) {
            scrollFlag = false
        }
        if (listView != null && !listView!!.k()) {
            if (userTouching || scrollFlag == true) {
                singleClick = false
                val ds = contentHeight
                if (!isPageListStopped()) {
                    val delta = offset - lastScrollPosition
                    if (delta > 0f) {
                        onUpScroll?.invoke(ds)
                    } else if (delta < 0f) {
                        onDownScroll?.invoke(ds)
                        if (offset <= 0f) {
                            onScrollTop?.invoke(ds)
                        }
                    }
                }
            } else {
                if (touchScrollHandle) {
                    singleClick = false
                    scrollFlag = false
                }
                if (!singleClick) {
                    val ds = contentHeight
                    if (!isPageListStopped() && pageCount != 1) {
                        if (touchScrollHandle && offset - lastScrollPosition > 0f) {
                            onUpScroll?.invoke(ds)
                        } else if (!touchScrollHandle && offset <= 0f) {
                            onScrollTop?.invoke(ds)
                        }
                    } else if (canFullScreen && wpsParseFinished) {
                        canFullScreen = false
                        onUpScroll?.invoke(ds)
                    } else if (!touchScrollHandle && offset <= 0f && lastScrollPosition > 0f) {
                        onScrollTop?.invoke(ds)
                    }
                }
            }
            lastScrollPosition = offset
        }
        if (listView != null) {
            if (!listView!!.l() && scrollHandleEnabled) {
                if (listView?.k() == false) {
                    scrollHandle?.showIfNeeded()
                }
                scrollHandle?.setPageNum(currentPageNum)
            } else {
                listView?.k()
                if (scrollHandle != null && scrollHandle!!.visibility != INVISIBLE) {
                    scrollHandle!!.visibility = INVISIBLE
                }
            }
        }
        if (knownPageCount > 1) {
            if (listView?.l() == false && scrollHandleEnabled) {
                if (listView?.k() == false) {
                    scrollHandle?.showIfNeeded()
                }
                scrollHandle?.setIsOnePageCanShow(false)
                scrollHandle?.setPageNum(page)
                if (abs(lastPercent - percent) > 0.00001) {
                    scrollHandle?.setEditModel(listView?.k() ?: false)
                    scrollHandle?.setScroll(percent)
                }
            }
        }
        if ((listView == null || !listView!!.z) && if (scrollHandleEnabled) (pageCount > 1 && !isPageListStopped()) else pageCount > 1) {
            if (listView?.k() == false) {
                onShowGuidLayout?.invoke()
            }
        }
        lastPercent = percent
        updatePageNumText()
    }

    val contentHeight: Int
        get() {
            return if (listView == null) 0 else listView?.e(listView?.pageCount ?: 0) ?: 0
        }

    val currentPageNum: Int
        get() {
            return listView?.currentPageNumber ?: 0
        }

    override fun onDragStart() {
        scrollFlag = true
    }

    override fun onScrollHandleScrolled() {
        scrollHandle?.setHasScrolled(true)
    }

    override fun scrollToPercent(percent: Float) {
        StringDecoder.decode("", "")
        percent.toString()
        listView?.apply {
            val currentPage = getCurrentPageView() ?: return
            val adapter = k ?: return
            val totalPageCount = adapter.count
            val pageHeight = currentPage.measuredHeight
            val sl = APageListView.A
            val totalDocumentHeight =
                (pageHeight + sl) * totalPageCount + sl - measuredHeight
            val yCurrentPage =
                (currentPage.measuredHeight + sl) * i + sl - currentPage.top
            val offset = yCurrentPage - (totalDocumentHeight * percent).toInt()

            val eventManage = l
            if (eventManage.v != null) {
                eventManage.o = 0
                eventManage.n = 0
                eventManage.q += offset
                val pageList = eventManage.s
                pageList.requestLayout()
                pageList.post(eventManage)
            }
        }
    }

    override fun stopFling() {
        listView?.l?.v?.forceFinished(true)
    }

    override fun isPageListStopped(): Boolean {
        return !(listView?.l() == false)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
