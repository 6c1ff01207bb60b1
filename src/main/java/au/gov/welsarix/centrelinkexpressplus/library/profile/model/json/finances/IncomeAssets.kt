/*
 * Holds a list of Income entries and two flags, built from a JSON object by fromJson or rebuilt
 * from a Parcel by CREATOR. writeToParcel and createFromParcel must handle the fields in one fixed
 * order: count, incomes, inError, then excluded. A change to either side must be mirrored in the
 * other.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcel
import android.os.Parcelable
import json.JsonArrayWrapper
import json.JsonObjectWrapper

data class IncomeAssets(
    val incomeAssetsList: List<Income>,
    val inError: Boolean,
    val excluded: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Element count first, then each income's own parcel contents
            writeInt(incomeAssetsList.size)
            incomeAssetsList.forEach { income -> income.writeToParcel(this, 0) }
            // Flags go out as 1 or 0, and the reader takes any nonzero int as true. For two
            // incomes with inError true and excluded false, the parcel holds 2, both incomes, 1,
            // 0.
            writeInt(if (inError) 1 else 0)
            writeInt(if (excluded) 1 else 0)
        }
    }

    companion object {
        /**
         * A null root gives an empty list and both flags false. If the array lookup yields null,
         * the list is empty too.
         */
        fun fromJson(objectRoot: JsonObjectWrapper?): IncomeAssets =
            if (objectRoot == null) IncomeAssets(
                incomeAssetsList = listOf(),
                inError = false,
                excluded = false
            )
            else IncomeAssets(
                incomeAssetsList = convertJsonArrayToIncomeList(objectRoot.optJsonArray("INCOMEASSETSLIST")),
                inError = objectRoot.getBoolean("INERROR"),
                excluded = objectRoot.getBoolean("EXCLUDED")
            )

        /**
         * Converts given entry to a list.
         */
        private fun convertJsonArrayToIncomeList(entryArray: JsonArrayWrapper?): List<Income> =
            if (entryArray == null) listOf()
            else MutableList(entryArray.length()) { index ->
                Income.fromJson(entryArray
                .getObject(index))
            }

        @JvmField
        val CREATOR = object : Parcelable.Creator<IncomeAssets> {
            // Reads the count, then calls Income.CREATOR once per index in order, so the incomes
            // are consumed in the sequence they were written.
            override fun createFromParcel(parcel: Parcel): IncomeAssets =
                IncomeAssets(
                    incomeAssetsList = MutableList(parcel.readInt()) { Income.CREATOR.createFromParcel(parcel) },
                    inError = parcel.readInt() != 0,
                    excluded = parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<IncomeAssets?> = arrayOfNulls(size)
        }
    }
}
