/*
 * Holds a list of other Income entries with inError and excluded flags, filled from JSON by
 * fromJson or restored from a Parcel by CREATOR. The parcel layout is the list size, each income's
 * contents, then the two flags as ints. writeToParcel and createFromParcel must keep exactly this
 * order or the fields after the list are read wrongly.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcel
import android.os.Parcelable
import json.JsonArrayWrapper
import json.JsonObjectWrapper

data class OtherIncomes(
    val otherIncomeList: List<Income>,
    val inError: Boolean,
    val excluded: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Element count first, then each income's own parcel contents
            writeInt(otherIncomeList.size)
            otherIncomeList.forEach { income -> income.writeToParcel(this, 0) }
            writeInt(if (inError) 1 else 0)
            // A stored 1 or 0 comes back through the readInt() != 0 test, so any nonzero value
            // reads as true.
            writeInt(if (excluded) 1 else 0)
        }
    }

    companion object {
        /**
         * A null root or a null OTHERINCOMELIST lookup both give an empty list. A missing root
         * also sets both flags false. MutableList calls Income.fromJson for indexes 0 up to length
         * minus 1, so an array of length 0 yields an empty list.
         */
        fun fromJson(objectRoot: JsonObjectWrapper?): OtherIncomes =
            if (objectRoot == null) OtherIncomes(
                otherIncomeList = listOf(),
                inError = false,
                excluded = false
            )
            else OtherIncomes(
                otherIncomeList = convertJsonArrayToIncomeList(objectRoot.optJsonArray("OTHERINCOMELIST")),
                inError = objectRoot.getBoolean("INERROR"),
                excluded = objectRoot.getBoolean("EXCLUDED")
            )

        /**
         * Converts given entry to a list.
         */
        private fun convertJsonArrayToIncomeList(entryArray: JsonArrayWrapper?): List<Income> =
            if (entryArray == null) listOf()
            else MutableList(entryArray.length()) { index ->
                Income.fromJson(
                    entryArray
                        .getObject(index)
                )
            }

        @JvmField
        val CREATOR = object : Parcelable.Creator<OtherIncomes> {
            // MutableList(n) runs the Income creator n times in index order, so a stored count of
            // 3 consumes the next three incomes before the two flag ints are read.
            override fun createFromParcel(parcel: Parcel): OtherIncomes =
                OtherIncomes(
                    otherIncomeList = MutableList(parcel.readInt()) { Income.CREATOR.createFromParcel(parcel) },
                    inError = parcel.readInt() != 0,
                    excluded = parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<OtherIncomes?> = arrayOfNulls(size)
        }
    }
}
