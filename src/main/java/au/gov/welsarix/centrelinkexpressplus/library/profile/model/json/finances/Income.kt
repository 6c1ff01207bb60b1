/*
 * Pairs a CodeLiteral type with a numeric amount, built from the JSON keys TYPE and AMOUNT, with
 * CodeLiteral.fromJson(null) and 0.0 used when the object is null. The parcel layout is the type
 * followed by the amount.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcel
import android.os.Parcelable
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral
import json.JsonObjectWrapper
import org.json.JSONException

data class Income(val type: CodeLiteral, val amount: Double) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Income> = Creator()

        @Throws(JSONException::class)
        fun fromJson(json: JsonObjectWrapper?): Income {
            return if (json == null) {
                Income(CodeLiteral.fromJson(null), 0.0)
            } else {
                return Income(
                    json.getCodeLiteral("TYPE"),
                    json.getDouble("AMOUNT")
                )
            }
        }
    }

    class Creator : Parcelable.Creator<Income> {
        override fun createFromParcel(parcel: Parcel): Income {
            // The type is read before the amount to match writeToParcel. The !! makes a null type
            // fail with a NullPointerException.
            return Income(parcel.readParcelable<CodeLiteral>(Income::class.java.classLoader)!!, parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Income?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type is written first, and Creator relies on this order.
        parcel.writeParcelable(type, flags)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }
}
