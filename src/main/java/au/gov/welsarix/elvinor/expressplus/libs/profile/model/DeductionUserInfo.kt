/*
 * Keeps whether a customer's income is managed, read from a JSON string, and carries that flag
 * with the raw JSON through a Parcel. fromJson builds instances from text. writeToParcel and
 * DeductionUserInfoCreator must handle the same two fields in the same order.
 */
package au.gov.welsarix.elvinor.expressplus.libs.profile.model

import android.os.Parcel
import android.os.Parcelable

import app.crm.CrmJsonParser

class DeductionUserInfo(private val isIncomeManaged: Boolean, val json: String?) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeductionUserInfo> = DeductionUserInfoCreator()

        @JvmStatic
        fun fromJson(json: String?): DeductionUserInfo {

            // A null input still returns an object, with the flag false and no JSON.
            if(json == null)
                return DeductionUserInfo(false, null)

            val parse = CrmJsonParser.parseDataObject(json)
            // If parsing yields null, the flag falls back to false, and the text is kept either
            // way.
            val incomeManaged = parse?.getBoolean("INCOME_MANAGED") ?: false

            return DeductionUserInfo(incomeManaged, json)
        }
    }

    class DeductionUserInfoCreator : Parcelable.Creator<DeductionUserInfo> {

        override fun createFromParcel(parcel: Parcel): DeductionUserInfo {

            // Reads the Int before the String, in writeToParcel's order. Any non-zero Int means
            // true.
            return DeductionUserInfo(parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<DeductionUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isIncomeManaged) 1 else 0)
        out.writeString(json)
    }
}
