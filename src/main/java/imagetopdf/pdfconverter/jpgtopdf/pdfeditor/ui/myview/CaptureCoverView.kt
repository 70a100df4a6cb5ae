package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview

import app.common.Logger

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import app.adconfig.AdConfigHelper
import analytics.Analytics
import app.export.CaptureRequest
import app.export.DebugLog
import app.export.PdfExporter
import app.image.io.StringDecoder
import app.json.JsonHelper
import app.prefs2.AppSettings
import app.imagecache.ImageCache

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.camera.CameraIDCardType
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener

import java.io.File

import kotlin.math.abs

class CaptureCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.BaseLevelConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener,
    imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.camera.CameraIDCardType.OnCameraIDCardTypeListener {
    private var captureListener: CaptureListener? = null
    @JvmField
    var cameraCardTypeView: imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.camera.CameraIDCardType? = null
    @JvmField
    var pageMode = 1
    private var orientationDegrees = 0
    private var cameraPreviewSize: Size? = null
    var captureType = 0
    @JvmField
    var needsRefresh = false
    var trackingLog = ""
    val btnBack: ImageView?
    val layoutRetake: RelativeLayout?
    val ivThumbnail: ImageView?
    val tvCount: TextView?
    var rlyBottomPanel: RelativeLayout? = null
    val tvSingleMode: TextView?
    val layoutMode1: ConstraintLayout?
    val tvMultiMode: TextView?
    val layoutMode2: ConstraintLayout?
    val viewGuide: View?
    val layoutHint: ConstraintLayout?
    val tvHint: TextView?
    val layoutCapture: LinearLayout?

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_capture_cover, this, true)
        btnBack = view.findViewById<ImageView?>(R.id.btn_take_photo)
        btnBack?.setOnClickListener(this)
        layoutRetake = view.findViewById<RelativeLayout?>(R.id.layout_retake)
        layoutRetake?.setOnClickListener(this)
        ivThumbnail = view.findViewById<ImageView?>(R.id.iv_thumbnail)
        tvCount = view.findViewById<TextView?>(R.id.tv_count)
        rlyBottomPanel = view.findViewById(R.id.rly_bottom_panel)
        tvSingleMode = view.findViewById<TextView?>(R.id.tv_single_mode)
        layoutMode1 = view.findViewById<ConstraintLayout?>(R.id.layout_mode_1)
        layoutMode1?.setOnClickListener(this)
        tvMultiMode = view.findViewById<TextView?>(R.id.tv_multi_mode)
        layoutMode2 = view.findViewById<ConstraintLayout?>(R.id.layout_mode_2)
        layoutMode2?.setOnClickListener(this)
        viewGuide = view.findViewById(R.id.view_guide)
        val appSettings = AppSettings.getInstance()
        if (appSettings.showGuide) {
            viewGuide?.setVisibility(VISIBLE)
        }
        layoutHint = view.findViewById(R.id.layout_hint)
        tvHint = view.findViewById<TextView?>(R.id.tv_hint)
        layoutCapture = view.findViewById<LinearLayout?>(R.id.layout_capture)
        layoutCapture?.setSelected(true)
        layoutCapture?.setOnClickListener(this)
        updateCaptureMode()
        synchronized(SyncLock::class.java) {}
    }

    private fun setTakePhotoNum(listCaptureImages: ArrayList<CaptureImageFile>) {
        val count = if (listCaptureImages.size > 999)
            StringDecoder.decode("", "")
        else
            listCaptureImages.size.toString() + ""
        tvCount?.text = count
    }

    fun updateCaptureMode() {
        when (captureType) {
            0 -> switchPage(0)
            10, 11 -> {
                switchPage(1)
                cameraCardTypeView?.setCameraIDCardType(captureType)
            }
        }
    }

    fun switchPage(pageIndex: Int) {
        when (pageIndex) {
            0 -> {
                pageMode = 0
                cameraCardTypeView?.setVisibility(GONE)
                btnBack?.setEnabled(true)
                tvSingleMode?.setEnabled(true)
                tvSingleMode?.setSelected(false)
                tvMultiMode?.setEnabled(true)
                tvMultiMode?.setSelected(true)
            }

            1 -> {
                if (cameraCardTypeView == null) {
                    val cardTypeStub = findViewById<ViewStub>(R.id.id_card_type_stub)
                    cameraCardTypeView =
                        cardTypeStub.inflate() as imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.camera.CameraIDCardType
                    cameraCardTypeView?.setOnCameraIDCardTypeListener(this)
                    cameraCardTypeView?.setCameraPreviewSize(cameraPreviewSize)
                }
                pageMode = 1
                cameraCardTypeView?.setVisibility(VISIBLE)
                btnBack?.setEnabled(false)
                tvSingleMode?.setEnabled(true)
                tvSingleMode?.setSelected(true)
                tvMultiMode?.setEnabled(true)
                tvMultiMode?.setSelected(false)
            }
        }
    }

    override fun onTypeSelected(captureType: Int) {
        this.captureType = captureType
    }

    override fun onTypeChanged(captureType: Int) {
        this.captureType = captureType
        if (captureType == 10) {
            tvHint?.setText(context.getString(R.string.capture_tip_front))
        } else {
            tvHint?.setText(context.getString(R.string.capture_tip_back))
        }
        needsRefresh = true
        btnBack?.setEnabled(true)
        tvHint?.setVisibility(VISIBLE)
        tvHint?.setSelected(true)
        layoutHint?.setVisibility(INVISIBLE)
        layoutCapture?.setVisibility(VISIBLE)
    }

    override fun onClick(v: View?) {
        if (ThrottledClickListener.isRepeatedView(v?.id ?: 0)) {
            return
        }
        when (v?.id) {
            R.id.layout_retake -> {
                StringDecoder.decode(
                    "",
                    ""
                )
                DebugLog.log()
                val listener = captureListener
                listener?.proceedToEdit(captureType)
                return
            }

            R.id.layout_capture -> {
                val listener1 = captureListener
                listener1?.openPicker(captureType)
                return
            }

            R.id.layout_mode_2 -> {
                val trackEventPage = StringDecoder.decode(
                    "",
                    ""
                )
                if (!trackingLog.contains(trackEventPage)) {
                    trackingLog = Logger.concat(trackingLog, trackEventPage)
                    Analytics.logEvent(context, trackEventPage, trackEventPage)
                }
                captureType = 0
                switchPage(0)
                val listener3 = captureListener
                if (listener3 != null) {
                    listener3.setCaptureType(captureType)
                }
                return
            }

            R.id.layout_mode_1 -> {
                val trackEventPage2 = StringDecoder.decode(
                    "",
                    ""
                )
                if (!trackingLog.contains(trackEventPage2)) {
                    trackingLog = Logger.concat(trackingLog, trackEventPage2)
                    Analytics.logEvent(context, trackEventPage2, trackEventPage2)
                }
                hideGuide()
                switchPage(1)
                cameraCardTypeView?.setVisibility(VISIBLE)
                cameraCardTypeView?.trackCaptureSelection(null)
                captureType = cameraCardTypeView?.getCurrentCaptureType() ?: 11
                val listener2 = captureListener
                listener2?.setCaptureType(captureType)
                return
            }

            R.id.btn_take_photo -> {
                StringDecoder.decode(
                    "",
                    ""
                )
                synchronized(SyncLock::class.java) {}
                val listener = captureListener
                listener?.takePicture(orientationDegrees, captureType)
                disableCaptureButtons()
                return
            }

            else -> return
        }
    }

    override fun onLevelUpdated() {
        synchronized(SyncLock::class.java) {}
    }

    fun setCameraPreviewSize(size: Size?) {
        cameraPreviewSize = size
        cameraCardTypeView?.setCameraPreviewSize(size)
    }

    fun setCaptureListener(captureListener: CaptureListener) {
        this.captureListener = captureListener
    }

    fun setOrientationChanged(rotation: Int) {
        synchronized(SyncLock::class.java) {}
        if (rotation < 0) return
        if (rotation < 340 && rotation > 20) {
            if (rotation in 70..110) {
                if (orientationDegrees != 90) {
                    orientationDegrees = 90
                    rotateViews(90)
                }
            } else if (rotation in 160..200) {
                if (orientationDegrees != 180) {
                    orientationDegrees = 180
                    rotateViews(180)
                }
            } else if (rotation in 250..290 && orientationDegrees != 270) {
                orientationDegrees = 270
                rotateViews(270)
            }
        } else if (orientationDegrees != 0) {
            orientationDegrees = 0
            rotateViews(0)
        }
    }

    fun onPageSideChanged(pageSide: Int?) {
        disableCaptureButtons()
        if (captureType != 0) {
            cameraCardTypeView?.updateCoverView()
            layoutCapture?.setEnabled(false)
            layoutCapture?.setSelected(false)
            cameraCardTypeView?.setPageFrontOrBack(pageSide == 0)
        }
    }

    fun resetCaptureIfNeeded(): Boolean {
        if (needsRefresh) {
            when (captureType) {
                10, 11 -> {
                    needsRefresh = false
                    layoutCapture?.setEnabled(true)
                    layoutCapture?.setSelected(true)
                    btnBack?.setEnabled(false)
                    tvMultiMode?.setEnabled(true)
                    layoutMode2?.setEnabled(true)
                    layoutMode1?.setEnabled(true)
                    tvSingleMode?.setEnabled(true)
                    layoutCapture?.setVisibility(GONE)
                    tvHint?.setVisibility(INVISIBLE)
                    layoutHint?.setVisibility(VISIBLE)
                    layoutRetake?.setVisibility(INVISIBLE)
                    val cardView = cameraCardTypeView
                    if (cardView != null) {
                        cardView.coverView?.setVisibility(INVISIBLE)
                        cardView.hintContainer?.setVisibility(VISIBLE)
                        cardView.pageFrontOrBackText?.setVisibility(INVISIBLE)
                        cardView.setPageFrontOrBack(true)
                        cardView.trackCaptureSelection(null)
                    }
                    return false
                }
            }
        }
        return true
    }

    fun hideGuide() {
        viewGuide?.let { guide ->
            if (guide.visibility == VISIBLE) {
                guide.visibility = GONE
                val appSettings = AppSettings.getInstance()
                appSettings.showGuide = false
                appSettings.save()
            }
        }
    }

    fun rotateViews(rotation: Int) {
        val retakeBtn = layoutRetake
        val capturePanel = layoutCapture
        val viewsToRotate = ArrayList<View>()
        if (cameraCardTypeView != null && cameraCardTypeView?.visibility == VISIBLE) {
            cameraCardTypeView?.getRotateViews()?.let { views ->
                viewsToRotate.addAll(views)
            }
        }
        if (capturePanel != null && capturePanel.visibility == VISIBLE) {
            viewsToRotate.add(capturePanel)
        }
        if (retakeBtn != null && retakeBtn.visibility == VISIBLE) {
            viewsToRotate.add(retakeBtn)
        }
        val listener = captureListener
        if (listener != null) {
            val panel = listener.getBottomPanel()
            if (panel != null) {
                val childCount = panel.getChildCount()
                for (i in 0..<childCount) {
                    viewsToRotate.add(panel.getChildAt(i))
                }
            }
        }
        for (view in viewsToRotate) {
            view.clearAnimation()
        }
        val currentRotation = viewsToRotate.get(0).getRotation() % 360f
        val normalizedRotation = if (currentRotation < 0.0f) currentRotation + 360f else currentRotation
        val targetRotation = (360f - rotation) % 360f
        // Turn the shorter way round to the target angle.
        val endRotation = if (abs(targetRotation - normalizedRotation) > 180.0f) {
            targetRotation + (if (targetRotation > normalizedRotation) -360f else 360f)
        } else {
            targetRotation
        }
        val animator = ValueAnimator.ofFloat(*floatArrayOf(normalizedRotation, endRotation))
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            for (view in viewsToRotate) {
                view.rotation = value
            }
        }
        animator.start()
    }

    fun disableCaptureButtons() {
        if (captureType != 11) {
            layoutCapture?.setVisibility(GONE)
        }
        needsRefresh = true
        when (pageMode) {
            0 -> {
                tvSingleMode?.setEnabled(false)
                layoutMode2?.setEnabled(false)
                layoutMode1?.setEnabled(false)
            }

            1 -> {
                tvMultiMode?.setEnabled(false)
                layoutMode2?.setEnabled(false)
                layoutMode1?.setEnabled(false)
            }
        }
    }

    fun onCaptureImagesUpdated(
        scanTime: Int,
        taskId: Long,
        listCaptureImages: ArrayList<CaptureImageFile>
    ) {
        try {
            listCaptureImages.size
            synchronized(SyncLock::class.java) {}
            if (this.captureType == 11) {
                if (!listCaptureImages.isEmpty()) {
                    PdfExporter.saveImages(
                        4,
                        listCaptureImages,
                        taskId,
                        this.captureType
                    )
                }
                if (listCaptureImages.size == 1) {
                    cameraCardTypeView?.setPageFrontOrBack(false)
                    layoutCapture?.setEnabled(false)
                    layoutCapture?.setSelected(false)
                    return
                }
                if (listCaptureImages.size >= 2) {
                    val listener = captureListener
                    if (listener != null) {
                        listener.proceedToEdit(this.captureType)
                    }
                    return
                }
                return
            }
            if (listCaptureImages.size > 0) {
                layoutCapture?.setVisibility(GONE)
                layoutRetake?.setVisibility(VISIBLE)

                val lastImageFile = listCaptureImages.get(listCaptureImages.size - 1)

                if (TextUtils.isEmpty(lastImageFile.getFilePath()) ||
                    !File(lastImageFile.getFilePath()).exists()
                ) {
                    listCaptureImages.remove(lastImageFile)
                    MessageUtils.postToast(
                        context, context.getString(R.string.text_msg_capture_image_error)
                    )
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    SyncLock.flush()
                    setTakePhotoNum(listCaptureImages)
                    return
                }
                if (scanTime == 2) {
                    ArrayList(ImageCache.captureFiles).addAll(listCaptureImages)
                    val record = CaptureRequest()
                    record.id = 4
                    record.subgroupsJson = JsonHelper.captureFilesToJson(listCaptureImages)
                    PdfExporter.appendAction(taskId, record)
                } else {
                    PdfExporter.saveImages(
                        4,
                        listCaptureImages,
                        taskId,
                        this.captureType
                    )
                }
                ivThumbnail?.let { imageView ->
                    Glide.with(this).load(lastImageFile.getFilePath()).transform(
                        MultiTransformation(
                            CenterCrop(), RoundedCorners(
                                AdConfigHelper.dpToPxDensity(context, 10f)
                            )
                        )
                    )
                        .transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
                }
                setTakePhotoNum(listCaptureImages)
                listCaptureImages.size
                SyncLock.flush()
            } else {
                layoutRetake?.setVisibility(GONE)
            }
        } catch (e: Exception) {
            e.message
            SyncLock.flush()
            Analytics.logEvent(
                context,
                StringDecoder.decode("", ""),
                "" + e.message
            )
        }
    }

    fun nextPage() {
        synchronized(SyncLock::class.java) {}
        if (needsRefresh) return
        val nextPage = pageMode + 1
        if (nextPage < 2) {
            pageMode = nextPage
            if (nextPage == 1) {
                hideGuide()
            }
            switchPage(pageMode)
        }
    }

    interface CaptureListener {
        fun openPicker(captureType: Int)

        fun setCaptureType(captureType: Int)

        fun proceedToEdit(captureType: Int)

        fun takePicture(rotation: Int, captureType: Int)

        fun getBottomPanel(): ViewGroup?
    }

    companion object {
        const val DEFAULT_TAG: Int = 0

        init {
            StringDecoder.decode(
                "",
                ""
            )
        }
    }
}
