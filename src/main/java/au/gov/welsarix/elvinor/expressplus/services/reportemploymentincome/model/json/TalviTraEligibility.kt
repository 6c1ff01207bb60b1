/*
 * Holds an eligibility result and its phone number fields, built from JSON by parseJson and passed
 * between components as a Parcelable. writeToParcel and createFromParcel use the same field order.
 * Changing one without the other misreads every later field.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.model.json

import android.os.Parcel
import android.os.Parcelable
import app.crm.CrmJsonParser

data class TalviTraEligibility(val eligible: Boolean,
                                val phoneNumber: String,
                                val phoneNumberSuffix: String,
                                val phoneNumberDisplay: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Stored as 1 or 0. It is read back as true for any non-zero value.
        writeInt(if (eligible) 1 else 0)
        writeString(phoneNumber)
        writeString(phoneNumberSuffix)
        writeString(phoneNumberDisplay)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TalviTraEligibility> = object : Parcelable.Creator<TalviTraEligibility> {
            override fun createFromParcel(source: Parcel): TalviTraEligibility = source.run {
                // The fields are non-null Strings, so readString() results are asserted non-null.
                // This matches the four strings writeToParcel always writes.
                TalviTraEligibility(eligible = readInt() != 0,
                    phoneNumber = readString()!!,
                    phoneNumberSuffix = readString()!!,
                    phoneNumberDisplay = readString()!!
                )
            }
            override fun newArray(size: Int): Array<TalviTraEligibility?> = arrayOfNulls(size)
        }

        /**
         * If the parser returns null, every field falls back: eligible is false and the three
         * strings are empty.
         */
        fun parseJson(jsonString: String?): TalviTraEligibility = CrmJsonParser.parseDataObject(jsonString).run {
            TalviTraEligibility(
                    eligible = this?.getBoolean("IS_ELIGIBLE") ?: false,
                    phoneNumber = this?.getString("PHONE_NUMBER") ?: "",
                    phoneNumberSuffix = this?.getString("PHONE_NO_SUFFIX") ?: "",
                    phoneNumberDisplay = this?.getString("DISPLAY_NUMBER") ?: ""
            )
        }
    }
}
