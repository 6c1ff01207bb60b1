/*
 * Bundles the list of Advance records with an error flag read from a JSON object. fromJson passes
 * the ADVANCES array to convertJsonArrayToAdvancesList, which hands each element to
 * Advance.fromJson, and reads INERROR as a boolean. For parcelling, writeToParcel writes the
 * advance count, then each advance, then the flag as an int, and CREATOR reads them back in that
 * order.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcel
import android.os.Parcelable

import json.JsonArrayWrapper
import json.JsonObjectWrapper

import org.json.JSONException

data class AdvancePayments(
        val advances: List<Advance>,
        val inError: Boolean
) : Parcelable {

    companion object {

        /**
         * A null array gives an empty list. Otherwise indices 0 until length() are converted in
         * order, so an array of three objects yields three Advances, and any null element becomes
         * Advance's placeholder.
         */
        private fun convertJsonArrayToAdvancesList(jsonArrayPayments: JsonArrayWrapper?): List<Advance> {
            if (jsonArrayPayments == null) {
                return emptyList()
            }
            val advances = mutableListOf<Advance>()
            for (i in 0 until jsonArrayPayments.length()) {
                advances += Advance.fromJson(jsonArrayPayments.getObject(i))
            }
            return advances
        }

        @Throws(JSONException::class)
        fun fromJson(jsonAdvancePayments: JsonObjectWrapper?): AdvancePayments {
            if (jsonAdvancePayments == null) {
                return emptyAdvancePayments()
            }
            // ADVANCES is read through the opt accessor, while INERROR uses getBoolean.
            return AdvancePayments(
                    convertJsonArrayToAdvancesList(jsonAdvancePayments.optJsonArray("ADVANCES")),
                    jsonAdvancePayments.getBoolean("INERROR"))
        }

        private fun emptyAdvancePayments(): AdvancePayments {
            return AdvancePayments(
                    emptyList(),
                    false)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AdvancePayments> = object : Parcelable.Creator<AdvancePayments> {
            // The leading int is the count from writeToParcel; repeat runs that many Advance reads
            // before the flag. For example, 2, two advances, then 1 rebuilds two entries with
            // inError true.
            override fun createFromParcel(source: Parcel): AdvancePayments = AdvancePayments(
                    mutableListOf<Advance>().apply {
                        repeat(source.readInt()) {
                            add(Advance.CREATOR.createFromParcel(source))
                        }
                    },
                    source.readInt() != 0)

            override fun newArray(size: Int): Array<AdvancePayments?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(advances.size)
        advances.forEach {
            // Each advance is written inline with flags 0, matching the inline Advance.CREATOR
            // reads.
            it.writeToParcel(dest, 0)
        }
        writeInt(if (inError) 1 else 0)
    }
}
