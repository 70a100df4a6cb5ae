package app.task

import android.os.Parcel
import android.os.Parcelable

class FeedbackOption(
    val content: String?,
    val reasonCode: String,
    @JvmField var selected: Boolean
) : Parcelable {

    override fun toString(): String {
        return "ReasonType(content=$content, reasonCode=$reasonCode, selected=$selected)"
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(this.content)
        parcel.writeString(this.reasonCode)
        parcel.writeByte(if (this.selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackOption) return false

        if (content != other.content) return false
        if (reasonCode != other.reasonCode) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + reasonCode.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

companion object{
        @JvmField
        val CREATOR: ReasonTypeCreator = ReasonTypeCreator()
    }

    class ReasonTypeCreator : Parcelable.Creator<FeedbackOption> {
        override fun createFromParcel(parcel: Parcel): FeedbackOption {
            return FeedbackOption(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readByte() != 0.toByte()
            )
        }

        override fun newArray(n: Int): Array<FeedbackOption?> {
            return arrayOfNulls(n)
        }
    }
}
