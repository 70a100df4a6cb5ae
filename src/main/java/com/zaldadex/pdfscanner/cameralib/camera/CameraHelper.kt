/*
 * Drives a legacy android.hardware.Camera behind a CameraView. setCameraView stores the view and
 * the size inputs, then opens the first back-facing camera on a worker thread, picks a preview
 * size and requests the preview start. Start and stop requests go through the main handler and
 * then run on fresh threads, and the active flag and the three-state previewState make repeated
 * requests collapse into one. The view's callbacks drive zoom and tap-to-focus, while setTorch and
 * configureParameters push flash and focus settings into the camera parameters. takePicture asks
 * for a JPEG and arms a ten-second timeout, and retrofitResult turns such JPEG bytes into a photo
 * cropped to what the preview showed, then scales, rotates and writes it over the target file.
 */
package com.zaldadex.pdfscanner.cameralib.camera

import tracking.EventLogger
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.Camera
import android.os.Handler
import androidx.appcompat.app.a.CameraView
import app.file.scan.ScanTask
import com.zaldadex.pdfscanner.cameralib.camera.util.CameraUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.concurrent.thread
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import com.zaldadex.pdfscanner.loglib.ErrorLogger
import app.dispatch.ErrorNotifier
import kotlin.jvm.internal.Ref
import picture.TakePictureListener
import camerasize.CameraSize
import zoom.ZoomController

/**
 * Registered by setCameraView as both the view listener and the gesture listener, so the overrides
 * below are where the view's calls arrive.
 */
class CameraHelper(
    @JvmField val activity: Activity,
    @JvmField val scope: CoroutineScope,
    val autoFocusListener: AutoFocusListener,
) : CameraView.a_2, CameraView.b_2 {
    @JvmField var cameraView: CameraView? = null
    /**
     * Null until openCamera finds a back-facing camera; each method that uses it returns early
     * while it is null.
     */
    @JvmField var camera: Camera? = null
    /**
     * Read by configureParameters and setTorch to choose torch or on versus off.
     */
    var torchEnabled = false
    /**
     * Index given to Camera.open; the display orientation used in focus mapping, parameter setup
     * and photo processing is looked up from it.
     */
    @JvmField var cameraId: Int? = null

    /**
     * Chosen by CameraUtil.getBestCameraPreviewSize in setCameraView; configureParameters and
     * takePicture return early while it is null.
     */
    @JvmField var cameraPreviewSize: CameraSize? = null
    /**
     * Visible view size and screen size from setCameraView; takePicture requires both and passes
     * them on for cropping.
     */
    @JvmField var userSeePreviewSize: CameraSize? = null
    @JvmField var screenSize: CameraSize? = null

    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds this
     * helper; the preview, focus-reset and timeout runnables all go through it.
     */
    @JvmField val handler = Handler()
    @JvmField val zoomController = ZoomController()
    /**
     * True while the view reports itself usable; delayStartPreview does nothing while it is false.
     */
    var active = false
    var pendingJob: Job? = null
    /**
     * Kept so the failure path in takePicture can remove the posted timeout.
     */
    @JvmField var takePictureTimeout: ErrorNotifier? = null
    /**
     * The last posted start and stop runnables, removed before a new one of the same kind is
     * posted, so at most one of each stays queued.
     */
    var startPreviewTask: Runnable? = null
    var stopPreviewTask: Runnable? = null
    /**
     * Pending focus reset posted by d; removed when a new tap starts another focus.
     */
    @JvmField var autoFocusResetTask: ScanTask? = null

    val jobs = mutableListOf<Job>()
    @JvmField var saveJob: Job? = null

    interface AutoFocusListener

    @JvmField var orientation = 0


    /**
     * Marks the helper inactive and requests a preview stop.
     */
    override fun a() {
        active = false
        delayStopPreview()
    }

    /**
     * Resets previewState to false before starting, so the guard in delayStartPreview cannot skip
     * the start when an earlier start left it true.
     */
    override fun b() {
        active = true
        previewState = false
        delayStartPreview()
    }

    /**
     * Maps the view's scale to a zoom step: 1.5 gives 1.0, 1.0 gives 0, and values below 1 go
     * negative.
     */
    override fun c(scale: Float) {
        val d = this.camera ?: return
        zoomController.applyZoom(d, (scale - 1f) * 2)
    }

    /**
     * Tap to focus. Cancels any pending reset and running autofocus, prefers auto and then macro
     * focus, and sets focus and metering areas around the touch where supported. It then posts a
     * reset task for 3000 ms later and starts autofocus, and both get the same BooleanRef and
     * callback. A failed CameraActivity cast or any camera error is caught and ignored.
     */
    override fun d(x: Float, y: Float, callback: androidx.appcompat.app.a.a_2) {
        if (camera == null) return
        try {
            val cameraActivity = autoFocusListener as CameraActivity
            EventLogger.logEvent(cameraActivity, "camera_focus_show", "camera_focus_show")
            autoFocusResetTask?.let {
                handler.removeCallbacks(it)
            }
            camera?.cancelAutoFocus()
            val d2 = camera!!
            d2.getParameters().let { cameraParameters ->
                if (cameraParameters.supportedFocusModes
                        .contains("auto")
                ) {
                    cameraParameters.focusMode = "auto"
                } else if (cameraParameters.supportedFocusModes
                        .contains("macro")
                ) {
                    cameraParameters.focusMode = "macro"
                }
                if (cameraParameters.maxNumFocusAreas > 0) {
                    val touchToFocusRect: Rect = touchToFocusRect(x, y)
                    // Weight 1000 is the top of the 1 to 1000 range that Camera.Area accepts.
                    cameraParameters.focusAreas = arrayListOf(
                        Camera.Area(
                            touchToFocusRect,
                            1 * 1000
                        )
                    )
                }
                if (cameraParameters.maxNumMeteringAreas > 0) {
                    val touchToFocusRect2: Rect = touchToFocusRect(x, y)
                    cameraParameters.meteringAreas = arrayListOf(
                        Camera.Area(
                            touchToFocusRect2,
                            1 * 1000
                        )
                    )
                }
                // Applied before autoFocus so the new mode and areas are in force when focusing
                // starts.
                camera?.setParameters(cameraParameters)
                val booleanRef = Ref.BooleanRef()
                val resetTask = ScanTask(1, this, booleanRef, callback)
                autoFocusResetTask = resetTask
                handler.postDelayed(resetTask, 3000)
                camera?.autoFocus(
                    AutoFocusListener(
                        booleanRef,
                        callback,
                        this
                    )
                )
            }
        } catch (th2: Exception) {
        }
    }

    /**
     * Starts the preview only on a change from inactive to active; a repeated call while active
     * does nothing.
     */
    override fun e() {
        if (!active) {
            active = true
            delayStartPreview()
        }
    }

    @JvmField var previewThread: Thread? = null

    /**
     * Null before any request, true once a start is queued, false once a stop is queued;
     * delayStartPreview skips while true and delayStopPreview skips while false.
     */
    var previewState: Boolean? = null

    /**
     * Example: (0.5, 0.5) gives centre (0, 0) and the rect (-50, -50, 50, 50); (1.0, 0.5) gives
     * centre x 1000, whose right edge 1050 is clamped to 1000, leaving (950, -50, 1000, 50).
     */
    fun touchToFocusRect(
        x: Float,
        y: Float
    ): Rect {
        // Map the touch point from view space (0..1) to the camera's area space (-1000..1000)
        val centerX = (x * 2000.0f - 1000.0f).toInt()
        val centerY = (y * 2000.0f - 1000.0f).toInt()
        // The square is 100 units wide, so each edge sits 50 from the centre.
        val halfAreaSize = (100 * 1.0f).toInt() / 2
        val rectF = RectF(
            (centerX - halfAreaSize).coerceIn(-1000, 1000).toFloat(),
            (centerY - halfAreaSize).coerceIn(-1000, 1000).toFloat(),
            (centerX + halfAreaSize).coerceIn(-1000, 1000).toFloat(),
            (centerY + halfAreaSize).coerceIn(-1000, 1000).toFloat()
        )
        // When a camera index is known, the rect is rotated about the origin by minus the display
        // orientation. With orientation 90, (950, -50, 1000, 50) becomes (-50, -1000, 50, -950).
        cameraId?.let {
            val matrix = Matrix()
            matrix.setRotate(
                -CameraUtil.getCameraDisplayOrientation(
                    activity,
                    it
                ).toFloat(), 0.0f, 0.0f
            )
            matrix.mapRect(rectF)
        }
        // Rounds the mapped float edges back to integers for Camera.Area.
        return Rect(
            rectF.left.roundToInt(),
            rectF.top.roundToInt(),
            rectF.right.roundToInt(),
            rectF.bottom.roundToInt()
        )
    }

    /**
     * Setting previewState before posting makes repeated calls collapse into one start. The posted
     * runnable runs on the handler's looper, and only then spawns the worker thread, handing it
     * the previous previewThread.
     */
    fun delayStartPreview() {
        if (active && previewState != true) {
            previewState = true
            startPreviewTask?.let { handler.removeCallbacks(it) }
            Runnable {
                previewThread = thread(block = CameraHelperDelayStartPreviewClosure2x1(previewThread, this))
            }.also {
                startPreviewTask = it
                handler.post(it)
            }
        }
    }

    /**
     * Returns only when a stop is already queued. From null or true it queues a stop and cancels
     * an earlier unrun stop runnable, but not a pending start.
     */
    fun delayStopPreview() {
        if (previewState == false) {
            return
        }
        previewState = false
        stopPreviewTask?.let { handler.removeCallbacks(it) }
        Runnable {
            previewThread = thread(block = CameraHelperDelayStopPreviewClosure2x1(previewThread, this))
        }.also {
            stopPreviewTask = it
            handler.post(it)
        }
    }

    /** The form the camera screen and the preview tasks call. */
    fun startPreview() = delayStartPreview()

    fun stopPreview() = delayStopPreview()

    /**
     * Suspends while the rotation closure runs on Dispatchers.Default and returns its bitmap, so
     * the rotation stays off the caller's thread.
     */
    suspend fun rotateBitmap(degrees: Float, bitmap: Bitmap): Bitmap {
        return withContext(Dispatchers.Default, CameraHelperRotateBitmapClosure2(degrees, bitmap))
    }

    /**
     * Opens the first camera whose facing is 0, which is Camera.CameraInfo.CAMERA_FACING_BACK, and
     * returns at once. If no camera matches, or a call throws (the throw is logged), both fields
     * end up null.
     */
    fun openCamera() {
        try {
            val numberOfCameras = Camera.getNumberOfCameras()
            val cameraInfo = Camera.CameraInfo()
            for (i in 0 until numberOfCameras) {
                Camera.getCameraInfo(i, cameraInfo)
                if (cameraInfo.facing == 0) {
                    cameraId = i
                    camera = Camera.open(i)
                    return
                }
            }
        } catch (th: Exception) {
            ErrorLogger.logError(
                "chsi",
                th
            )
        }
        cameraId = null
        camera = null
    }

    /**
     * Does nothing unless a camera, its index and cameraPreviewSize are all set. It applies the
     * display orientation, the preview size, a capture size chosen for that preview, the first
     * supported of continuous-picture, auto and continuous-video focus, and flash according to
     * torchEnabled, then writes all parameters back in one call.
     */
    fun configureParameters() {
        val camera = camera ?: return
        camera.getParameters().let {
            val cameraIndex =
                (cameraId ?: return).toInt()
            val previewSize: CameraSize =
                cameraPreviewSize ?: return
            camera.setDisplayOrientation(
                CameraUtil.getCameraDisplayOrientation(
                    activity,
                    cameraIndex
                )
            )
            it.setPreviewSize(previewSize.width, previewSize.height)
            val captureSize: CameraSize = CameraUtil.getBestCameraCaptureSize(camera, previewSize)
            it.setPictureSize(captureSize.width, captureSize.height)
            if (!it.getSupportedFocusModes().isNullOrEmpty()) {
                if (it.getSupportedFocusModes().contains("continuous-picture")) {
                    it.setFocusMode("continuous-picture")
                } else if (it.getSupportedFocusModes().contains("auto")) {
                    it.setFocusMode("auto")
                } else if (it.getSupportedFocusModes().contains("continuous-video")) {
                    it.setFocusMode("continuous-video")
                }
            }
            // Flash rule: torch, or else on, when enabled; off when disabled; no change if none of
            // these modes is listed.
            if (!it.getSupportedFlashModes().isNullOrEmpty()) {
                if (torchEnabled) {
                    if (it.getSupportedFlashModes().contains("torch")) {
                        it.setFlashMode("torch")
                    } else if (it.getSupportedFlashModes().contains("on")) {
                        it.setFlashMode("on")
                    }
                } else if (it.getSupportedFlashModes().contains("off")) {
                    it.setFlashMode("off")
                }
            }
            camera.setParameters(it)
        }
    }

    /**
     * The camera only gets opened from here, so the preview cannot start before this runs. The
     * sizes and both listeners are set first, and the camera work then runs on a worker thread
     * stored in previewThread.
     */
    fun setCameraView(
        cameraView: CameraView,
        userSeeWidth: Int,
        userSeeHeight: Int,
        screenWidth: Int,
        screenHeight: Int
    ) {
        this.cameraView = cameraView
        this.userSeePreviewSize = CameraSize(
            userSeeWidth,
            userSeeHeight
        )
        this.screenSize = CameraSize(
            screenWidth,
            screenHeight
        )
        cameraView.setUserSeePreviewSize(
            CameraSize(
                userSeeWidth,
                userSeeHeight
            )
        )
        cameraView.setCameraViewListener(this)
        cameraView.setGestureListener(this)
        // Mode 0 is Context.MODE_PRIVATE. A saved width or height of 0, which is also the default
        // for an absent key, means no saved size.
        activity.getSharedPreferences(
            "ca_d",
            0
        ).let {
            val bestPreviewWidth: Int = it.getInt("pi_cbpw", 0)
            val bestPreviewHeight: Int = it.getInt("pi_cbph", 0)
            // A size saved earlier goes to the view at once, before the camera is open.
            if (!(bestPreviewWidth == 0 || bestPreviewHeight == 0)) {
                cameraView.setCameraPreviewSize(
                    CameraSize(
                        bestPreviewWidth,
                        bestPreviewHeight
                    )
                )
            }
            // Opens the camera off the main thread; if no camera opens, nothing more happens and
            // no preview start is requested.
            previewThread = thread {
                openCamera()
                if (camera != null) {
                    try {
                        // A failure here is ignored and leaves cameraPreviewSize as it was, so a
                        // later configureParameters may return early.
                        val previewSize: CameraSize = CameraUtil.getBestCameraPreviewSize(
                            camera!!,
                            CameraSize(userSeeWidth, userSeeHeight)
                        )
                        this.cameraPreviewSize = previewSize
                        // PreviewSizeSaver runs on the view's thread and gets the new size, the
                        // previously saved width and height, and the preferences.
                        cameraView.post(
                            PreviewSizeSaver(cameraView, previewSize, bestPreviewWidth, bestPreviewHeight, it)
                        )
                    } catch (unused: Throwable) {
                    }
                    // Called from the worker thread, but it only posts to the handler, so the
                    // start itself begins on the handler's thread.
                    delayStartPreview()
                }
            }
        }
    }

    /**
     * torchEnabled is stored before the camera check, so a choice made with no camera open is
     * still applied by a later configureParameters. Errors are logged.
     */
    fun setTorch(enabled: Boolean) {
        try {
            torchEnabled = enabled
            val camera2: Camera = camera ?: return
            camera2.getParameters().let { cameraParameters ->
                if (!cameraParameters.getSupportedFlashModes().isNullOrEmpty()) {
                    if (torchEnabled) {
                        if (cameraParameters.getSupportedFlashModes()
                                .contains("torch")
                        ) {
                            cameraParameters.setFlashMode("torch")
                        } else if (cameraParameters.getSupportedFlashModes()
                                .contains("on")
                        ) {
                            cameraParameters.setFlashMode("on")
                        }
                    } else if (cameraParameters.getSupportedFlashModes()
                            .contains("off")
                    ) {
                        cameraParameters.setFlashMode("off")
                    }
                }
                camera2.setParameters(cameraParameters)
            }
        } catch (th: Throwable) {
            ErrorLogger.logError(
                "chsf",
                th
            )
        }
    }

    /**
     * Returns without telling the listener when the camera, its index or any of the three sizes is
     * missing. Otherwise it requests a JPEG-only capture whose callback gets all the inputs, then
     * arms the timeout. If the capture call throws, any armed timeout is removed and the activity
     * finishes through finishWithResult. The listener must be a CameraActivity, or the cast
     * throws.
     */
    fun takePicture(
        filePath: String,
        maxSize: Int,
        orientation: Int,
        listener: TakePictureListener
    ) {
        val handler: Handler = handler
        val camera: Camera = camera ?: return
        val cameraIndex = cameraId ?: return

        val previewSize = cameraPreviewSize ?: return
        val screen = screenSize ?: return
        val userSee = userSeePreviewSize ?: return

        try {
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(cameraIndex, cameraInfo)
            // enableShutterSound(false) is only allowed when canDisableShutterSound is set; any
            // failure here is ignored so the capture still goes ahead.
            if (cameraInfo.canDisableShutterSound) {
                camera.enableShutterSound(false)
            }
        } catch (th: Throwable) {
        }
        try {
            camera.takePicture(
                null, null,
                PictureTakenCallback(
                    this,
                    cameraIndex,
                    filePath,
                    orientation,
                    previewSize,
                    screen,
                    userSee,
                    maxSize,
                    listener as CameraActivity
                )
            )
            // Armed only after the capture call returns without throwing; the stored reference
            // lets it be cancelled later.
            ErrorNotifier(2, this, listener).also {
                takePictureTimeout = it
                handler.postDelayed(it, 10000)
            }
        } catch (th2: Throwable) {
            takePictureTimeout?.let { handler.removeCallbacks(it) }
            (listener as CameraActivity).finishWithResult()
        }
    }

    companion object {

        /**
         * Decodes the JPEG bytes, crops them to the preview's aspect ratio and trims what lay
         * beyond the visible area. It then maps the crop into the unrotated bitmap, scales it to
         * fit maxSize, rotates it and writes it over str. Any exception ends the method without
         * reporting.
         */
        @JvmStatic
        suspend fun retrofitResult(
            cameraFragment: CameraHelper,
            str: String,
            data: ByteArray,
            cameraId: Int,
            orientation: Int,
            previewSize: CameraSize,
            screenSize: CameraSize,
            userSeeSize: CameraSize,
            maxSize: Int
        ) {
            try {

                val currentFile = File(str)
                val parentFolder = currentFile.parent ?: return
                // The temp file sits in the target's folder, named by System.nanoTime(), so the
                // final renameTo stays within one directory.
                val tempFile =
                    "$parentFolder/${System.nanoTime()}"

                val originalBitmap =
                    BitmapFactory.decodeByteArray(data, 0, data.size)
                val cameraDisplayOrientation =
                    CameraUtil.getCameraDisplayOrientation(
                        cameraFragment.activity,
                        cameraId
                    )
                var imageRatio: Float
                var imageRect: Rect
                var targetSize: CameraSize
                // Orientations of 90 or 270 swap the axes, so the rect and the target are laid out
                // in display orientation. Example: a 4000x3000 bitmap at 90 gives imageRatio 0.75
                // and the rect (0, 0, 3000, 4000).
                if (!(cameraDisplayOrientation == 0 || cameraDisplayOrientation % 180 == 0)) {
                    imageRatio =
                        (originalBitmap.getHeight() * 1.0f) / originalBitmap.getWidth()
                    imageRect = Rect(
                        0,
                        0,
                        originalBitmap.getHeight(),
                        originalBitmap.getWidth()
                    )
                    targetSize = CameraSize(
                        previewSize.height,
                        previewSize.width
                    )
                } else {
                    imageRatio =
                        (originalBitmap.getWidth() * 1.0f) / originalBitmap.getHeight()
                    imageRect = Rect(
                        0,
                        0,
                        originalBitmap.getWidth(),
                        originalBitmap.getHeight()
                    )
                    targetSize = previewSize
                }
                // Crop the photo to the aspect ratio of the preview
                if (imageRatio > targetSize.ratio()) {
                    val toCrop =
                        imageRect.height() * targetSize.ratio()
                    val required =
                        ((imageRect.width() - toCrop) / 2.0f).toInt()
                    imageRect.set(
                        imageRect.left + required,
                        imageRect.top,
                        imageRect.right - required,
                        imageRect.bottom
                    )
                } else {
                    // When imageRatio is not above the target ratio, the height is trimmed
                    // instead: toCrop is width divided by the ratio, and half the excess comes off
                    // the top and half off the bottom.
                    val toCrop =
                        imageRect.width() / targetSize.ratio()
                    val required =
                        ((imageRect.height() - toCrop) / 2.0f).toInt()
                    imageRect.set(
                        imageRect.left,
                        imageRect.top + required,
                        imageRect.right,
                        imageRect.bottom - required
                    )
                }

                // The target aspect fitted to the screen: full screen height with the width scaled
                // by the ratio when the screen's ratio is larger, otherwise full width with the
                // height divided by the ratio.
                val userSeeRatioInPhoto: CameraSize
                if (screenSize.ratio() > targetSize.ratio()) {
                    userSeeRatioInPhoto = CameraSize(
                        (targetSize.ratio() * screenSize.height).toInt(),
                        screenSize.height
                    )
                } else {
                    userSeeRatioInPhoto = CameraSize(
                        screenSize.width,
                        (screenSize.width / targetSize.ratio()).toInt()
                    )
                }
                // The fitted size is capped by the view's visible size in each dimension.
                val visibleWidth =
                    min(
                        userSeeRatioInPhoto.width,
                        userSeeSize.width
                    ).toFloat()
                val visibleHeight =
                    min(
                        userSeeRatioInPhoto.height,
                        userSeeSize.height
                    ).toFloat()
                val visibleRatio = (visibleWidth * 1.0f) / visibleHeight

                // Cut off the part of the photo below the area the user could see
                if (targetSize.ratio() < visibleRatio) {
                    val residualRatio =
                        imageRect.width() / visibleRatio
                    val toCrop =
                        (imageRect.height() - residualRatio).toInt()
                    imageRect.set(
                        imageRect.left,
                        imageRect.top,
                        imageRect.right,
                        imageRect.bottom - toCrop
                    )
                }
                // The first value maps the crop back into the unrotated bitmap; the second is the
                // rotation applied to the result. For example, display orientation 90 with
                // orientation 270 gives 0, so no rotation happens.
                val rotateNormalOrientation = cameraDisplayOrientation
                val rotateOrientationSwap = (cameraDisplayOrientation + orientation) % 360

                // For 90, a display rect (left, top, right, bottom) maps to (top, H - right,
                // bottom, H - left), where H is the bitmap height. Example: (375, 0, 2625, 3334)
                // on a 4000x3000 bitmap becomes (0, 375, 3334, 2625).
                if (rotateNormalOrientation == 90) {
                    imageRect.set(
                        imageRect.top,
                        originalBitmap.getHeight() - imageRect.right,
                        imageRect.bottom,
                        originalBitmap.getHeight() - imageRect.left
                    )
                } else if (rotateNormalOrientation == 180) {
                    imageRect.set(
                        originalBitmap.getWidth() - imageRect.right,
                        originalBitmap.getHeight() - imageRect.bottom,
                        originalBitmap.getWidth() - imageRect.left,
                        originalBitmap.getHeight() - imageRect.top
                    )
                } else if (rotateNormalOrientation == 270) {
                    imageRect.set(
                        originalBitmap.getWidth() - imageRect.bottom,
                        imageRect.left,
                        originalBitmap.getWidth() - imageRect.top,
                        imageRect.right
                    )
                }
                // Copies just the crop; for orientation 0 the rect is already in bitmap
                // coordinates.
                var bittmap = Bitmap.createBitmap(
                    originalBitmap,
                    imageRect.left,
                    imageRect.top,
                    imageRect.width(),
                    imageRect.height()
                )
                // Scales both axes alike so the longer side equals maxSize. Example: 3334x2250
                // with maxSize 2048 gives a scale of 2048 / 3334 ≈ 0.614 and about 2048x1382.
                if (bittmap.getWidth() > maxSize || bittmap.getHeight() > maxSize) {
                    val scaledWidth = max(
                        bittmap.getWidth(),
                        bittmap.getHeight()
                    ).toFloat()
                    val matrix = Matrix()
                    val scale = maxSize * 1.0f / scaledWidth
                    matrix.postScale(scale, scale)
                    bittmap = Bitmap.createBitmap(
                        bittmap, 0, 0,
                        bittmap.getWidth(), bittmap.getHeight(),
                        matrix, false
                    )
                }
                if (rotateOrientationSwap != 0) {
                    bittmap = cameraFragment.rotateBitmap(
                        rotateOrientationSwap.toFloat(),
                        bittmap
                    )
                }
                // The JPEG at quality 100 goes to the temp file first; the target is replaced only
                // by the rename, after the stream is flushed and closed.
                val createFileWithParents: File =
                    createFileWithParents(tempFile)
                val fileOutputStream = FileOutputStream(
                    createFileWithParents
                )
                try {
                    bittmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.flush()
                    fileOutputStream.close()
                    currentFile.deleteOnExit()
                    createFileWithParents.renameTo(currentFile)
                } catch (th: Throwable) {
                    try {
                        fileOutputStream.close()
                    } catch (th2: Throwable) {
                    }
                }
            } catch (unused: Throwable) {
            }
        }

        /**
         * Creates missing parent folders, then the file itself. createNewFile returns false
         * without error when the file already exists, and an IOException from it reaches the
         * caller. The file is also marked deleteOnExit.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createFileWithParents(filePath: String): File {
            var absentParentFile = File(filePath)
            val parentFile = absentParentFile!!.parentFile
            if (parentFile != null && !parentFile.exists()) {
                absentParentFile!!.parentFile
                    ?.mkdirs()
            }
            absentParentFile!!.deleteOnExit()
            absentParentFile!!.createNewFile()
            return absentParentFile
        }
    }
}
