/*
 * StatementCallbackData identifies either a single letter by letterId or a year by yearIndex, with
 * isSingle telling which. It parcels the three fields in order, and its creator reads them back in
 * that order.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class StatementCallbackData(val isSingle: Boolean, val letterId: String, val yearIndex: Int) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isSingle) 1 else 0)
        out.writeString(letterId)
        out.writeInt(yearIndex)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatementCallbackData> = StatementCallbackDataCreator()

        /**
         * Each factory fills the unused field with a placeholder: -1 for yearIndex in the single
         * form and "" for letterId in the year form.
         */
        fun createSingle(letterId: String) = StatementCallbackData(true, letterId, -1)
        fun createForYear(yearIndex: Int) = StatementCallbackData(false, "", yearIndex)
    }

    class StatementCallbackDataCreator : Parcelable.Creator<StatementCallbackData> {
        /**
         * The !! throws if the letterId string read back is null.
         */
        override fun createFromParcel(parcel: Parcel) = StatementCallbackData(parcel.readInt() != 0, parcel.readString()!!, parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<StatementCallbackData>(size)
    }

}
