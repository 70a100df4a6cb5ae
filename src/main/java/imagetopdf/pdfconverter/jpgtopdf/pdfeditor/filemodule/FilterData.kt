package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule

import app.image.io.StringDecoder.decode
import com.zaldadex.pdfscanner.filterlib.group.BaseGroupAiFilter
import com.zaldadex.pdfscanner.filterlib.group.enumerate.AdjustableType
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType
import com.google.android.play.core.assetpacks.g0_2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

data class FilterData(
    var groupFilterType: GroupAiFilterType = GroupAiFilterType.RAW,
    var adjustableParaHashMap: HashMap<AdjustableType, Float> = hashMapOf()
): Serializable {
    fun copyMe(): FilterData {
        val filterData = FilterData()
        filterData.groupFilterType = groupFilterType
        adjustableParaHashMap.keys.forEach {
            adjustableParaHashMap[it]?.let { value ->
                filterData.adjustableParaHashMap[it] = value
            }
        }
        return filterData
    }

    companion object {
        fun toJson(filterData: FilterData?): String {
            if (filterData == null) return ""
            val jsonObj = JSONObject()
            jsonObj.put(decode("", ""), filterData.groupFilterType.name)
            val adjustableParaArr = JSONArray()
            filterData.adjustableParaHashMap.keys.forEach {
                filterData.adjustableParaHashMap[it]?.let { value ->
                    val subObj = JSONObject()
                    subObj.put(decode("", ""), it.name)
                    subObj.put(decode("", ""), value)
                    adjustableParaArr.put(subObj)
                }
            }
            jsonObj.put(decode("", ""), adjustableParaArr)
            return jsonObj.toString()
        }

        fun fromJson(filterDataJson: String): FilterData? {
            if (filterDataJson.isEmpty()) return null
            val filterData = FilterData()
            try {
                val jsonObj = JSONObject(filterDataJson)
                val filterStr = jsonObj.getString(decode("", ""))
                filterData.groupFilterType = GroupAiFilterType.fromName(filterStr)
                val adjustableParaArr = jsonObj.getJSONArray(decode("", ""))
                for (i in 0 until adjustableParaArr.length()) {
                    val subObj = adjustableParaArr.getJSONObject(i)
                    val typeStr = subObj.getString(decode("", ""))
                    val type = AdjustableType.valueOf(typeStr)
                    val value = subObj.getDouble(decode("", ""))
                    filterData.adjustableParaHashMap[type] = value.toFloat()
                }
            } catch (e: Exception) {
                decode("", "")
                e.message
            }
            return filterData
        }

        fun Image.applyToImage(context: FilterImageActivity): BaseGroupAiFilter? {
            val filterData = this.filterData
            var filterGroup: BaseGroupAiFilter? = null
            if (filterData.groupFilterType != null) {
                filterGroup = g0_2.s(
                    filterData.groupFilterType!!,
                    context,
                )
            }
            val adjustableParaHashMap = filterData.adjustableParaHashMap
            if (filterGroup != null) {
                adjustableParaHashMap.forEach { (adjustableType, value) ->
                    filterGroup.setAdjustmentValue(adjustableType, value)
                }
            }
            return filterGroup
        }

        fun fromFilterGroup(group: BaseGroupAiFilter): FilterData {
            val filterData = FilterData(group.filterType)
            group.adjustments.forEach {
                val value = it.adjustableAiFilter.value
                filterData.adjustableParaHashMap[it.type] = value
            }
            return filterData
        }
    }
}
