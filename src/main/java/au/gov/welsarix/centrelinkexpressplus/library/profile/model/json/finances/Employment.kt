/*
 * Builds an Employment record from a JSON object wrapper and carries it between Android components
 * as a Parcelable. fromJson reads the keys EMPLOYMENTINCOME, LASTREPORTINGDATE, REPORTINGREGIME
 * and INERROR, and turns each element of the income array into an EmploymentIncome. writeToParcel
 * and Creator share one fixed layout: income count, the income records, the date string, the
 * regime CodeLiteral, then the flag. Because of this, a change to either side must be made to
 * both.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcel
import android.os.Parcelable
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral
import json.JsonArrayWrapper
import json.JsonObjectWrapper
import org.json.JSONException

data class Employment(
    val employmentIncomeList: List<EmploymentIncome>,
    val lastReportingDate: String,
    val reportingRegime: CodeLiteral,
    val inError: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so that Creator knows how many income records follow. For example,
        // two incomes write 2 and then two records.
        dest.writeInt(employmentIncomeList.size)
        // Each record is written directly with flags 0 rather than through writeParcelable, so no
        // class name precedes it, and Creator must read it with EmploymentIncome.CREATOR.
        employmentIncomeList.forEach { it.writeToParcel(dest, 0) }

        dest.writeString(lastReportingDate)
        dest.writeParcelable(reportingRegime, flags)

        // The flag is stored as 1 or 0, and Creator treats any nonzero int as true.
        dest.writeInt(if (inError) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Employment> = Creator()

        @Throws(JSONException::class)
        fun fromJson(json: JsonObjectWrapper?): Employment {
            return if (json == null) {
                // A null object gives an empty income list, an empty date,
                // CodeLiteral.fromJson(null) and false.
                Employment(emptyList(), "", CodeLiteral.fromJson(null), false)
            } else {
                // A missing income array falls back to an empty list through optJsonArray. The
                // other three keys use get* calls inside a method declared to throw JSONException.
                Employment(
                    convertJsonArrayToEmploymentIncomeList(json.optJsonArray("EMPLOYMENTINCOME")),
                    json.getString("LASTREPORTINGDATE"),
                    json.getCodeLiteral("REPORTINGREGIME"),
                    json.getBoolean("INERROR")
                )
            }
        }

        @Throws(JSONException::class)
        private fun convertJsonArrayToEmploymentIncomeList(jsonArray: JsonArrayWrapper?): List<EmploymentIncome> {
            if (jsonArray == null) {
                return emptyList()
            }
            val result = arrayListOf<EmploymentIncome>()
            for (i in 0 until jsonArray.length()) {
                result.add(EmploymentIncome.fromJson(jsonArray.getObject(i)))
            }
            return result

        }
    }

    class Creator : Parcelable.Creator<Employment> {
        override fun createFromParcel(source: Parcel): Employment {
            // The list is written as a plain count followed by the items, without per-item markers
            var count = source.readInt()
            val list = ArrayList<EmploymentIncome>(count)
            // The loop reads exactly count records, so a count of 0 reads none and moves straight
            // to the date.
            while (count != 0) {
                list.add(EmploymentIncome.CREATOR.createFromParcel(source))
                count--
            }
            // The remaining fields are read in the order writeToParcel wrote them after the list.
            return Employment(
                list,
                source.readString(),
                source.readParcelable<CodeLiteral>(Employment::class.java.classLoader),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Employment?> = arrayOfNulls(size)
    }

}
