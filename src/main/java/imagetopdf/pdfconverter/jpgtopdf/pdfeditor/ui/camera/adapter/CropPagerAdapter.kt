package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.adapter

import app.listener.ActionClickListener2
import analytics.Analytics
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.a.CropImageView
import androidx.media3.exoplayer.z_2
import androidx.recyclerview.widget.RecyclerView
import app.task.ShareViewClickListener
import com.zaldadex.pdfscanner.loglib.ErrorLogger
import app.crop.CropCorners
import app.edge.EdgeDetector
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.EdgeImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.export.DebugLog
import app.image.io.StringDecoder

class CropPagerAdapter(
    val activity: EdgeImageActivity,
    val images: ArrayList<CaptureImageFile>,
    val cropActivity: EdgeImageActivity,
    val scanActivity: EdgeImageActivity,
    val pageActivity: EdgeImageActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mapT: HashMap<Any, Any>

    init {
        mapT = HashMap(images.size)
    }

    class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rotateButton: RelativeLayout
        val deleteButton: RelativeLayout

        init {
            rotateButton = view.findViewById<RelativeLayout>(R.id.ly_rotate)
            deleteButton = view.findViewById<RelativeLayout>(R.id.ly_delete)
        }
    }

    class CropViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cropView: CropImageView

        init {
            cropView = view.findViewById<CropImageView>(R.id.frag_crop_image_view)!!
        }
    }

    companion object {
        @JvmStatic
        fun setCropData(adapter: CropPagerAdapter, file: CaptureImageFile) {
            val edgeDetector = EdgeDetector(adapter.activity)
            try {
                if (!file.ismUserManual()) {
                    StringDecoder.decode("", "")
                    synchronized(SyncLock::class.java) {}
                    val points = edgeDetector.detectCornersFromPath(adapter.activity, file.getFilePath())
                    StringDecoder.decode("", "")
                    points.toString()
                    DebugLog.trace()
                    val cropCorners = CropCorners(0)
                    cropCorners.x0 = points!![0]
                    cropCorners.y0 = points[1]
                    cropCorners.x1 = points[2]
                    cropCorners.y1 = points[3]
                    cropCorners.x2 = points[4]
                    cropCorners.y2 = points[5]
                    cropCorners.x3 = points[6]
                    cropCorners.y3 = points[7]
                    if (file.getRotateInt() != 0) {
                        cropCorners.rotate(file.getRotateInt())
                    }
                    file.setFloatList(cropCorners.toFloatList())
                }
            } catch (v: OutOfMemoryError) {
                v.printStackTrace()
                Analytics.logEvent(
                    adapter.activity,
                    StringDecoder.decode("", ""),
                    "" + v.message
                )
            } catch (t: Throwable) {
                ErrorLogger.logError("CropPagerAdapter setCropData error: " + t.message, t)
            } finally {
                edgeDetector.release()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val imageFile: CaptureImageFile = images.get(position)
        return if (TextUtils.equals(imageFile.getFilePath(), StringDecoder.decode("", ""))) {
            1
        } else {
            0
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val v: View = LayoutInflater.from(activity).inflate(R.layout.item_crop_vp_layout, null)
            CropViewHolder(v)
        } else {
            val v: View =
                LayoutInflater.from(activity).inflate(R.layout.item_crop_vp_action_layout, null)
            ActionViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < 0 || position >= images.size) {
            return
        }
        if (holder is CropViewHolder) {
            val layoutParams: ViewGroup.LayoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            holder.itemView.setLayoutParams(layoutParams)
            val imageFile: CaptureImageFile = images.get(position)
            loadCropView(position, imageFile, holder.cropView, false)
            holder.cropView.setOnCropPointChangeListener(z_2(this, position))
        } else if (holder is ActionViewHolder) {
            val layoutParams: ViewGroup.LayoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            holder.itemView.setLayoutParams(layoutParams)
            holder.rotateButton.setOnClickListener(ActionClickListener2(this, 6))
            holder.deleteButton.setOnClickListener(ShareViewClickListener(this, 3))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val payload: Any? = payloads.get(0)
            if (holder is CropViewHolder) {
                if (position < 0 || position >= images.size) {
                    return
                }
                if (payload is Int) {
                    // 1: apply stored points, 2: reset to the full image, 3: reload with auto fit, else reload
                    val payloadTask: Int = payload
                    if (payloadTask == 1) {
                        val imageFile: CaptureImageFile = images.get(position)
                        val rxList: MutableList<Float>? = imageFile.getFloatList()
                        holder.cropView.setCropPointsOnPercent(rxList)
                        pageActivity.isAutoCropping = false
                    } else if (payloadTask == 2) {
                        val cropView: CropImageView = holder.cropView
                        if (cropView.getDrawable() != null) {
                            cropView.y = cropView.getFullImgCropPoints()
                            cropView.invalidate()
                        }
                        pageActivity.isAutoCropping = false
                    } else if (payloadTask == 3) {
                        val imageFile: CaptureImageFile = images.get(position)
                        loadCropView(position, imageFile, holder.cropView, true)
                    } else {
                        val imageFile: CaptureImageFile = images.get(position)
                        loadCropView(position, imageFile, holder.cropView, false)
                    }
                } else if (payload is Boolean) {
                    val bLeft: Boolean = payload
                    val cropView: CropImageView = holder.cropView
                    val drawable: Drawable? = cropView.getDrawable()
                    if (drawable != null) {
                        val w: Int = drawable.getIntrinsicWidth()
                        val h: Int = drawable.getIntrinsicHeight()


                        val matrix: Matrix = Matrix()
                        if (bLeft) {
                            matrix.postRotate(90f)
                        } else {
                            matrix.postRotate(270f)
                        }
                        // 按照矩阵旋转一定角度的缩略图
                        val map: Bitmap? = cropView.getBitmap()
                        if (map != null) {
                            val rotateBitmap: Bitmap? = Bitmap.createBitmap(
                                map,
                                0,
                                0,
                                map.getWidth(),
                                map.getHeight(),
                                matrix,
                                true
                            )
                            val points: Array<Point>? = cropView.y
                            // 裁剪图,旋转90度后,坐标系发生变化
                            if (points != null && points.size == 4) {
                                if (bLeft) {
                                    for (point in points) {
                                        val px: Int = point.x
                                        point.x = h - point.y
                                        point.y = px
                                    }
                                } else {
                                    for (point in points) {
                                        val px: Int = point.x
                                        point.x = point.y
                                        point.y = w - px
                                    }
                                }
                                if (points[0].y > points[2].y) {
                                    val point1: Point = points[0]
                                    points[0] = points[2]
                                    points[2] = point1
                                }

                                if (points[1].y > points[3].y) {
                                    val point2: Point = points[1]
                                    points[1] = points[3]
                                    points[3] = point2
                                }

                                if (points[0].x > points[1].x) {
                                    val point1: Point = points[0]
                                    points[0] = points[1]
                                    points[1] = point1
                                }

                                if (points[2].x < points[3].x) {
                                    val point1: Point = points[3]
                                    points[3] = points[2]
                                    points[2] = point1
                                }
                            }

                            cropView.setImageBitmap(rotateBitmap)
                            cropView.invalidate()

                            val listener = cropView.M
                            if (listener != null) {
                                val rxList: MutableList<Float> = cropView.getCropPointsOnPercent()
                                (listener as z_2).a(rxList)
                            }
                        }
                    }
                }
            }
        }
    }

    //加载相应位置的图片和裁剪框
    fun loadCropView(
        position: Int,
        file: CaptureImageFile,
        view: CropImageView,
        autoFitCropView: Boolean
    ) {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        try {
            view.post(CropDataSetter(file, view, this@CropPagerAdapter, position, autoFitCropView))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setNewListNotifyItem(listImages: ArrayList<CaptureImageFile>, position: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            val edgeDetector = EdgeDetector(activity)
            try {
                val start = System.currentTimeMillis()
                withContext(Dispatchers.Main, CropPagerAdapterSetNewListNotifyItemClosure1x1(this@CropPagerAdapter))
                withContext(Dispatchers.Main) {
                    images.clear()
                    images.addAll(listImages)
                    notifyDataSetChanged()
                }

                if (position >= 0 && position < images.size) {
                    val file = images.get(position)
                    if (file.ismIsAutoCrop()) {
                        try {
                            if (!file.ismUserManual()) {
                                StringDecoder.decode("", "")
                                synchronized(SyncLock::class.java) {}
                                val points =
                                    edgeDetector.detectCornersFromPath(activity, file.getFilePath())
                                StringDecoder.decode("", "")
                                points.toString()
                                DebugLog.trace()
                                val cropCorners = CropCorners(0)
                                cropCorners.x0 = points!![0]
                                cropCorners.y0 = points[1]
                                cropCorners.x1 = points[2]
                                cropCorners.y1 = points[3]
                                cropCorners.x2 = points[4]
                                cropCorners.y2 = points[5]
                                cropCorners.x3 = points[6]
                                cropCorners.y3 = points[7]
                                if (file.getRotateInt() != 0) {
                                    cropCorners.rotate(file.getRotateInt())
                                }
                                file.setFloatList(cropCorners.toFloatList())
                            }
                        } catch (v: OutOfMemoryError) {
                            v.printStackTrace()
                            Analytics.logEvent(
                                activity,
                                StringDecoder.decode("", ""),
                                "" + v.message
                            )
                        } catch (t: Throwable) {
                            ErrorLogger.logError(
                                "CropPagerAdapter setNewListNotifyItem error: " + t.message,
                                t
                            )
                        }
                    }
                }

                // the refresh happens no sooner than 400 ms after start
                val elapsed = System.currentTimeMillis() - start
                if (elapsed < 400L) delay(400 - elapsed)
                withContext(
                    Dispatchers.Main,
                    CropPagerAdapterSetNewListNotifyItemClosure1x2(this@CropPagerAdapter, position)
                )

            } catch (t: Throwable) {
                ErrorLogger.logError(
                    "CropPagerAdapter setNewListNotifyItem error1: " + t.message,
                    t
                )

                GlobalScope.launch(Dispatchers.Main, block = CropPagerAdapterSetNewListNotifyItemClosure1x3())
            } finally {
                edgeDetector.release()
            }
        }
    }

    fun getCropPoints(position: Int): CropCorners {
        val cropCorners = CropCorners(0)
        if (position < 0 || position >= images.size) {
            return cropCorners
        }
        val imageFile: CaptureImageFile = images.get(position)
        val points: MutableList<Float>? = imageFile.getFloatList()
        if (points != null && points.size == 8) {
            cropCorners.x0 = points[0]
            cropCorners.y0 = points[1]
            cropCorners.x1 = points[2]
            cropCorners.y1 = points[3]
            cropCorners.x2 = points[4]
            cropCorners.y2 = points[5]
            cropCorners.x3 = points[6]
            cropCorners.y3 = points[7]
        }
        return cropCorners
    }

    fun setData(list: ArrayList<CaptureImageFile>) {
        val copy = ArrayList(list)
        images.clear()
        images.addAll(copy)
        notifyDataSetChanged()
    }

    fun resetCropData(index: Int) {
        val imageFile: CaptureImageFile = images.get(index)
        imageFile.setFloatList(ArrayList())
        notifyItemChanged(index, 2)
    }

    fun setAutoCrop(position: Int, curIndex: Int) {
        GlobalScope.launch(Dispatchers.IO, block = CropPagerAdapterSetAutoCropClosure(position, this, curIndex))
    }

    fun setAutoCrop2(edgeDetector: EdgeDetector, position: Int) {
        if (position > images.size - 1) {
            return
        }
        val cameraFile = images.get(position)
        if (TextUtils.equals(cameraFile.getFilePath(), StringDecoder.decode("", ""))) {
            return
        }
        try {
            if (!cameraFile.ismUserManual()) {
                StringDecoder.decode("", "")
                synchronized(SyncLock::class.java) {}
                var `object`: List<Float>? =
                    edgeDetector.detectCornersFromPath(activity, cameraFile.getFilePath())
                if (`object` == null) {
                    // falls back to the full image
                    `object` = listOf(0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f)
                }
                StringDecoder.decode("", "")
                `object`.toString()
                DebugLog.trace()

                val cropCorners = CropCorners(0)
                cropCorners.x0 = `object`.get(0)
                cropCorners.y0 = `object`.get(1)
                cropCorners.x1 = `object`.get(2)
                cropCorners.y1 = `object`.get(3)
                cropCorners.x2 = `object`.get(4)
                cropCorners.y2 = `object`.get(5)
                cropCorners.x3 = `object`.get(6)
                cropCorners.y3 = `object`.get(7)
                if (cameraFile.getRotateInt() != 0) {
                    cropCorners.rotate(cameraFile.getRotateInt())
                }
                cameraFile.setFloatList(cropCorners.toFloatList())
            }
        } catch (v: OutOfMemoryError) {
            v.printStackTrace()
            Analytics.logEvent(
                activity,
                StringDecoder.decode("", ""),
                "" + v.message
            )
        } catch (t: Throwable) {
            ErrorLogger.logError(
                "CropPagerAdapter setAutoCrop2 error: " + t.message,
                t
            )
        }
    }
}
