/*
 * Holds one employment income entry of eight fields, built either from required JSON keys or from
 * defaults when the object is null. Employment writes these records straight into its own parcel
 * and reads them back with CREATOR. The field order in writeToParcel must therefore match
 * createFromParcel exactly, because no markers separate the fields.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcel
import android.os.Parcelable
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral
import json.JsonObjectWrapper
import org.json.JSONException

data class EmploymentIncome(
    val trnAction: String,
    val dateOfEvent: String,
    val amount: Double,
    val workType: CodeLiteral,
    val employer: String,
    val frequency: CodeLiteral,
    val hoursPerFortnight: String,
    val currentPeriod: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trnAction)
        dest.writeString(dateOfEvent)
        dest.writeDouble(amount)
        dest.writeParcelable(workType, flags)
        dest.writeString(employer)
        dest.writeParcelable(frequency,flags)
        dest.writeString(hoursPerFortnight)
        // currentPeriod is stored as 1 or 0, and it is read back as true for any nonzero int.
        dest.writeInt(if (currentPeriod) 1 else 0)
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmploymentIncome> = Creator()

        @Throws(JSONException::class)
        fun fromJson(json: JsonObjectWrapper?): EmploymentIncome {
            return if (json == null) {
                // A null object yields empty strings, 0.0, CodeLiteral.fromJson(null) for both
                // codes, and false.
                EmploymentIncome("", "", 0.0, CodeLiteral.fromJson(null), "", CodeLiteral.fromJson(null), "", false)
            } else {
                // Every key is read with a get* call rather than opt*, so each of these keys is
                // expected to be present.
                EmploymentIncome(
                    json.getString("TRN_ACTION"),
                    // Reads the date using the default for the optional second argument
                    json.getDateString("DATEOFEVENT"),
                    json.getDouble("AMOUNT"),
                    json.getCodeLiteral("WORKTYPE"),
                    json.getString("EMPLOYER"),
                    json.getCodeLiteral("FREQUENCY"),
                    json.getString("HOURSPERFORTNIGHT"),
                    json.getBoolean("CURRENTPERIOD")
                )
            }
        }
    }

    class Creator : Parcelable.Creator<EmploymentIncome> {
        /**
         * The fields are read in write order: trnAction, dateOfEvent, amount, workType, employer,
         * frequency, hoursPerFortnight, currentPeriod. Swapping two readString calls would
         * silently swap values, for example trnAction and dateOfEvent.
         */
        override fun createFromParcel(source: Parcel): EmploymentIncome = EmploymentIncome(
                source.readString(),
                source.readString(),
                source.readDouble(),
                source.readParcelable<CodeLiteral>(EmploymentIncome::class.java.classLoader),
                source.readString(),
                source.readParcelable<CodeLiteral>(EmploymentIncome::class.java.classLoader),
                source.readString(),
                source.readInt() != 0
        )

        override fun newArray(size: Int): Array<EmploymentIncome?> = arrayOfNulls(size)
    }
}
