package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule

import android.graphics.Point
import app.image.io.StringDecoder
import java.io.Serializable
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject

data class CropData(
    var autoCropPointList: ArrayList<Float>? = null,
    var manualCropPointList: ArrayList<Float>? = null
): Serializable {
    fun copyMe() : CropData {
        val copyData = CropData()
        autoCropPointList?.let {
            copyData.autoCropPointList = ArrayList(it.size)
            copyData.autoCropPointList?.addAll(it)
        }
        manualCropPointList?.let {
            copyData.manualCropPointList = ArrayList(it.size)
            copyData.manualCropPointList?.addAll(it)
        }
        return copyData
    }

    companion object CropDataHelper{
        init {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        }

        val DEFAULT_CROP_POINT_LIST = arrayListOf(0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f)

        fun Image.getCropPoints() : ArrayList<Float> {
            return if (cropData?.manualCropPointList != null && cropData?.manualCropPointList?.size == 8) {
                cropData?.manualCropPointList!!
            } else if (cropData?.autoCropPointList != null && cropData?.autoCropPointList?.size == 8) {
                cropData?.autoCropPointList!!
            } else {
                arrayListOf(0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f)
            }
        }
        fun Image.getCropPixelPoints(width: Int, height: Int) : ArrayList<Point> {
            val cropPoints = getCropPoints()
            val cropPixelPoints = ArrayList<Point>()
            cropPixelPoints.add(Point((cropPoints[0] * width).toInt(), (cropPoints[1] * height).toInt()))
            cropPixelPoints.add(Point((cropPoints[2] * width).toInt(), (cropPoints[3] * height).toInt()))
            cropPixelPoints.add(Point((cropPoints[4] * width).toInt(), (cropPoints[5] * height).toInt()))
            cropPixelPoints.add(Point((cropPoints[6] * width).toInt(), (cropPoints[7] * height).toInt()))
            return cropPixelPoints
        }

        fun Image.isFullImageCrop() : Boolean {
            val cropPoints = getCropPoints()
            if (cropPoints[0] > 0.0001f ||
                cropPoints[1] > 0.0001f ||
                abs(cropPoints[2] - 1.0f) > 0.0001f ||
                cropPoints[3] > 0.0001f ||
                cropPoints[4] > 0.0001f ||
                abs(cropPoints[5] - 1.0f) > 0.0001f ||
                abs(cropPoints[6] - 1.0f) > 0.0001f ||
                abs(cropPoints[7] - 1.0f) > 0.0001f) return false
            return true
        }

        fun Image.setAutoCropPoints(points: ArrayList<Float>?) {
            if (cropData == null) cropData = CropData()
            cropData?.autoCropPointList = points
        }

        fun Image.setManualCropPoints(points: ArrayList<Float>?) {
            if (cropData == null) cropData = CropData()
            cropData?.manualCropPointList = points
        }

        fun Image.rotateCropPoints(isRotateClockwise: Boolean) {
            if (isRotateClockwise) {
                //rotate 90 right
                cropData?.autoCropPointList?.takeIf { it.size == 8 }?.let {
                    val clonePoints = arrayListOf<Float>()
                    clonePoints.addAll(it)

                    it[0] = 1.0f - clonePoints[5]
                    it[1] = clonePoints[4]
                    it[2] = 1.0f - clonePoints[1]
                    it[3] = clonePoints[0]
                    it[4] = 1.0f - clonePoints[7]
                    it[5] = clonePoints[6]
                    it[6] = 1.0f - clonePoints[3]
                    it[7] = clonePoints[2]
                }

                cropData?.manualCropPointList?.takeIf { it.size == 8 }?.let {
                    val clonePoints = arrayListOf<Float>()
                    clonePoints.addAll(it)

                    it[0] = 1.0f - clonePoints[5]
                    it[1] = clonePoints[4]
                    it[2] = 1.0f - clonePoints[1]
                    it[3] = clonePoints[0]
                    it[4] = 1.0f - clonePoints[7]
                    it[5] = clonePoints[6]
                    it[6] = 1.0f - clonePoints[3]
                    it[7] = clonePoints[2]
                }

            } else {
                //rotate 90 left
                cropData?.autoCropPointList?.takeIf { it.size == 8 }?.let {
                    val clonePoints = arrayListOf<Float>()
                    clonePoints.addAll(it)

                    it[0] = clonePoints[3]
                    it[1] = 1.0f - clonePoints[2]
                    it[2] = clonePoints[7]
                    it[3] = 1.0f - clonePoints[6]
                    it[4] = clonePoints[1]
                    it[5] = 1.0f - clonePoints[0]
                    it[6] = clonePoints[5]
                    it[7] = 1.0f - clonePoints[4]
                }
                cropData?.manualCropPointList?.takeIf { it.size == 8 }?.let {
                    val clonePoints = arrayListOf<Float>()
                    clonePoints.addAll(it)

                    it[0] = clonePoints[3]
                    it[1] = 1.0f - clonePoints[2]
                    it[2] = clonePoints[7]
                    it[3] = 1.0f - clonePoints[6]
                    it[4] = clonePoints[1]
                    it[5] = 1.0f - clonePoints[0]
                    it[6] = clonePoints[5]
                    it[7] = 1.0f - clonePoints[4]
                }
            }

            cropData?.autoCropPointList?.let {
                for (i in 0 until it.size) {
                    if (it[i] < 0.0f) it[i] = 0.0f
                    if (it[i] > 1.0f) it[i] = 1.0f
                }
            }
        }

        @JvmStatic
        fun CropData?.toJson() : String {
            if (this == null) return ""

            val jsonObject = JSONObject()
            autoCropPointList?.let {
                val jsonArray = JSONArray()
                it.forEach { point ->
                    jsonArray.put(point.toDouble())
                }
                jsonObject.put(StringDecoder.decode("", ""), jsonArray)
            }

            manualCropPointList?.let {
                val jsonArray = JSONArray()
                it.forEach { point ->
                    jsonArray.put(point.toDouble())
                }
                jsonObject.put(StringDecoder.decode("", ""), jsonArray)
            }
            return jsonObject.toString()
        }

        @JvmStatic
        fun getCropDataFromJson(jsonString: String) : CropData? {
            if (jsonString.isEmpty()) return null

            val resultCropData = CropData()
            try {
                val jsonObject = JSONObject(jsonString)
                if (jsonObject.has(StringDecoder.decode("", ""))) {
                    val autoCropPointList = arrayListOf<Float>()
                    val jsonArray = jsonObject.getJSONArray(StringDecoder.decode("", ""))
                    for (i in 0 until jsonArray.length()) {
                        autoCropPointList.add(jsonArray.getDouble(i).toFloat())
                    }
                    resultCropData.autoCropPointList = autoCropPointList
                }

                if (jsonObject.has(StringDecoder.decode("", ""))) {
                    val manualCropPointList = arrayListOf<Float>()
                    val jsonArray = jsonObject.getJSONArray(StringDecoder.decode("", ""))
                    for (i in 0 until jsonArray.length()) {
                        manualCropPointList.add(jsonArray.getDouble(i).toFloat())
                    }
                    resultCropData.manualCropPointList = manualCropPointList
                }
            } catch (e: Exception) {
                StringDecoder.decode("", "")
                e.message
            }

            return resultCropData
        }
    }
}
