package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.camera

import analytics.Analytics

import app.image.io.StringDecoder

import androidx.core.content.ContextCompat

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.a.CameraView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.pdfmodule.pdfcons.PDFPageSize

class CameraIDCardType @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle), View.OnClickListener {
    // 11: 正面, 10: 背面
    private var captureType = 11
    private val cardView: CardView?
    val coverView: CameraIDCardCoverView?
    private val previewContainer: ViewGroup?
    val pageFrontOrBackText: TextView?
    val hintContainer: ViewGroup?
    private val backOption: LinearLayout?
    private val frontOption: LinearLayout?
    private val typeIcon: ImageView?

    private var listener: OnCameraIDCardTypeListener? = null

    init {
        val cameraPreviewSize = Size(1920, 1080)
        captureType = 11
        val localView = LayoutInflater.from(context).inflate(R.layout.widget_camera_type, this, true)
        cardView = localView.findViewById(R.id.cvCard)
        coverView = localView.findViewById(R.id.cameraCoverView)
        previewContainer = localView.findViewById(R.id.cardContainerView)
        pageFrontOrBackText = localView.findViewById(R.id.tvPageFrontBackHint)
        hintContainer = localView.findViewById(R.id.card_top_hint)
        backOption = localView.findViewById(R.id.ll_back)
        backOption?.setOnClickListener(this)
        frontOption = localView.findViewById(R.id.ll_front)
        frontOption?.setOnClickListener(this)

        val txtToNextScreen = localView.findViewById<TextView>(R.id.txtToNextScreen)
        txtToNextScreen?.setOnClickListener(this)

        frontOption?.isSelected = true

        typeIcon = localView.findViewById(R.id.ivTypeIcon)

        setCameraIDCardType(captureType)
    }

    fun updateCoverView() {
        coverView?.visibility = VISIBLE
        coverView?.setIDCardType(captureType)
        hintContainer?.visibility = INVISIBLE

        if (captureType == 11) {
            pageFrontOrBackText?.visibility = VISIBLE
        }

        listener?.onTypeChanged(captureType)
    }

    fun setPageFrontOrBack(front: Boolean) {
        pageFrontOrBackText?.text = resources.getString(
            if (front) R.string.front_page else R.string.back_page
        )
    }

    fun setOnCameraIDCardTypeListener(onCameIDTypeSetListener: OnCameraIDCardTypeListener) {
        listener = onCameIDTypeSetListener
    }

    fun setCameraPreviewSize(size: Size?) {
        val cameraPreviewSize =
            if (size != null) size else Size(1920, 1080)
        adjustLayout()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        adjustLayout()
    }

    /**
     * 调整布局
     */
    private fun adjustLayout() {
        // 计算相机预览区域高度
        previewContainer?.let {
            val lpPreviewContainer = it.layoutParams as MarginLayoutParams
            val cameraRect = CameraView.k

            // 设置卡片区域
            lpPreviewContainer.setMargins(0, cameraRect.top, 0, 0)
            lpPreviewContainer.width = width
            lpPreviewContainer.height = cameraRect.height() + 1
            updateViewLayout(it, lpPreviewContainer)

            // 计算顶部提示高度
            val topHintHeight =
                resources.getDimensionPixelSize(R.dimen.dp50) + resources.getDimensionPixelSize(R.dimen.dp4)
            if (cameraRect.height() in 1 until topHintHeight) {
                val lpCardView = cardView?.layoutParams
                if (lpCardView is ConstraintLayout.LayoutParams) {
                    lpCardView.height =
                        cameraRect.height() - resources.getDimensionPixelSize(R.dimen.dp96)
                    cardView?.layoutParams = lpCardView
                }
            }
        }
    }

    private fun selectFrontType() {
        if(frontOption?.isSelected != true) {
            context?.let {
                if (ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.CAMERA
                    ) == 0
                ) {
                    trackCaptureSelection(true)
                }
            }
        }

        coverView?.apply {
            PDFPageSize.BUSINESS_CARD.apply {
                aspectWidth = width
                aspectHeight = height
            }

            updateCardRect()
            invalidate()
        }
        typeIcon?.setImageResource(R.drawable.front)
        backOption?.isSelected = false
        frontOption?.isSelected = true
        captureType = 11
    }

    private fun selectBackType() {
        if(backOption?.isSelected != true) {
            context?.let {
                if (ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.CAMERA
                    ) == 0
                ) {
                    trackCaptureSelection(false)
                }
            }
        }

        coverView?.apply {
            PDFPageSize.BUSINESS_CARD.let {
                aspectWidth = it.width
                aspectHeight = it.height
            }
            updateCardRect()
            invalidate()
        }
        typeIcon?.setImageResource(R.drawable.back)
        backOption?.isSelected = true
        frontOption?.isSelected = false
        captureType = 10
    }


    fun trackCaptureSelection(isFront: Boolean?) {
        val front = isFront ?: (frontOption?.isSelected == true)

        context?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.CAMERA
                ) == 0
            ) {
                Analytics.logEvent(
                    it,
                    StringDecoder.decode("", ""),
                    when {
                        front -> {
                            StringDecoder.decode("", "")
                        }
                        else -> {
                            StringDecoder.decode("", "")
                        }
                    }
                )
            }
        }
    }


    fun setCameraIDCardType(type: Int) {
        captureType = type
        when (captureType) {
            11 -> selectFrontType()
            10 -> selectBackType()
        }
        coverView?.setIDCardType(type)
    }

    fun setCurrentCaptureType(type: Int) {
        captureType = type
    }

    fun getCurrentCaptureType() = captureType

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back -> {
                selectBackType()
                listener?.onTypeSelected(captureType)
            }
            R.id.ll_front -> {
                selectFrontType()
                listener?.onTypeSelected(captureType)
            }
            R.id.txtToNextScreen -> {
                Analytics.logEvent(
                    context,
                    StringDecoder.decode("", ""),
                    when {
                        captureType == 10 -> {
                            StringDecoder.decode("", "")
                        }
                        else -> {
                            StringDecoder.decode("", "")
                        }
                    }
                )

                updateCoverView()
            }
        }
    }

    fun getRotateViews(): List<View> {
        val notEmptyList: MutableList<View> = mutableListOf(backOption!!, frontOption!!)
        if (captureType == 11) {
            notEmptyList.add(pageFrontOrBackText!!)
        }
        return notEmptyList
    }

    interface OnCameraIDCardTypeListener {
        fun onTypeChanged(type: Int)

        fun onTypeSelected(type: Int)
    }

}
