/*
 * Holds a debt summary: amount owed, an error flag, a view-more flag and the current debt count.
 * These are parsed from fixed JSON keys and passed between components as a Parcelable. A null JSON
 * object gives a placeholder of zero amount, zero count and both flags false. Booleans are written
 * to the parcel as 1 or 0 and read back as non-zero checks.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcel
import android.os.Parcelable

import json.JsonObjectWrapper

import org.json.JSONException

data class Debt(
        val moneyOwed: Double,
        val inError: Boolean,
        val allowViewMore: Boolean,
        val numberOfCurrentDebts: Int
) : Parcelable {

    companion object {

        @Throws(JSONException::class)
        fun fromJson(jsonDebt: JsonObjectWrapper?): Debt {
            if (jsonDebt == null) {
                return emptyDebt()
            }
            return Debt(
                    jsonDebt.getDouble("MONEYOWED"),
                    jsonDebt.getBoolean("INERROR"),
                    jsonDebt.getBoolean("ALLOW_VIEW_MORE"),
                    jsonDebt.getInt("NUMBER_OF_CURR_DEBTS"))
        }

        private fun emptyDebt(): Debt {
            return Debt(
                    0.0,
                    false,
                    false,
                    0)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Debt> = object : Parcelable.Creator<Debt> {
            // Reads in writeToParcel order: amount, inError, allowViewMore, count. Any non-zero
            // int means true, so the two flag ints must stay ahead of the count.
            override fun createFromParcel(source: Parcel): Debt = Debt(
                    source.readDouble(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt())

            override fun newArray(size: Int): Array<Debt?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(moneyOwed)
        writeInt(if (inError) 1 else 0)
        writeInt(if (allowViewMore) 1 else 0)
        writeInt(numberOfCurrentDebts)
    }
}
