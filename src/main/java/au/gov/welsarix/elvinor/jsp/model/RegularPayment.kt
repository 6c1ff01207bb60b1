/*
 * Holds one pay component line: its label, its formatted amount, and whether it is a deduction
 * along with the deduction text. It is parcelled as two strings, an int flag and a nullable
 * string.
 */
package au.gov.welsarix.elvinor.jsp.model

import android.os.Parcel
import android.os.Parcelable

data class RegularPayment(
    val name: String,
    val amount: String,
    val isDeduction: Boolean,
    val deductionText: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegularPayment> {
            override fun createFromParcel(parcel: Parcel): RegularPayment {
                // Fields are read in writeToParcel's order. Name and amount are asserted non-null
                // because they are written from non-null properties, and the int flag is turned
                // back into a Boolean by testing it against 0.
                return RegularPayment(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RegularPayment?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(amount)
        parcel.writeInt(if (isDeduction) 1 else 0)
        parcel.writeString(deductionText)
    }

    override fun describeContents(): Int {
        return 0
    }
}
