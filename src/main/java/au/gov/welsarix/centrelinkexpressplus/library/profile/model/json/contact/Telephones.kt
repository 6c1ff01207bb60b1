/*
 * Wraps a list of telephone contacts together with an error flag. fromJson builds it from JSON,
 * and writeToParcel and the private Parcel constructor, reached through CREATOR, carry it across
 * Android parcels. In the parcel the list is stored as its size, then each Telephone in turn, then
 * the flag. The reading side consumes that same sequence.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.contact

import android.os.Parcel
import android.os.Parcelable

import json.JsonArrayWrapper
import json.JsonObjectWrapper

data class Telephones(val telephoneList: List<Telephone>, val inError: Boolean): Parcelable {


    /**
     * Constructor to restore object from parcel
     * @param parcel
     */
    private constructor(parcel: Parcel) : this(

            arrayListOf<Telephone>().apply {
                // The count written first drives the loop. For a count of 0 the range 1..0 is
                // empty, so nothing is read. A count of 2 reads two Telephone records and then the
                // flag.
                val size = parcel.readInt()
                for (i in 1..size) {
                    add(Telephone.CREATOR.createFromParcel(parcel))
                }
            },

            parcel.readInt() != 0)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The size goes first so the reader knows how many Telephone records to consume before
        // reaching the flag.
        parcel.writeInt(telephoneList.size)
        telephoneList.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(if (inError) 1 else 0)
    }

    class Creator: Parcelable.Creator<Telephones> {
        override fun createFromParcel(parcel: Parcel): Telephones {
            return Telephones(parcel)
        }

        override fun newArray(size: Int): Array<Telephones?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Telephones> = Creator()

        /**
         * Fills Telephonelist
         * @param jsonArray
         */
        private fun convertJsonArrayToTelephoneList(jsonArray: JsonArrayWrapper?): List<Telephone> {

            // A missing array yields an empty list, so telephoneList is never null.
            if (jsonArray == null) return listOf()

            val list = mutableListOf<Telephone>()

            // For length 0 the range 0..-1 is empty. Each index goes through Telephone.fromJson,
            // so a null object at an index becomes a placeholder entry instead of being skipped.
            for (i in 0..(jsonArray.length() - 1)) {
                list.add(Telephone.fromJson(jsonArray.optJsonObject(i)))
            }

            return list
        }

        /**
         * A null object gives an empty list with inError false.
         */
        fun fromJson(json: JsonObjectWrapper?): Telephones {
            return if (json == null) {
                return Telephones(emptyList(), false)
            } else {
                Telephones(
                        convertJsonArrayToTelephoneList(json.optJsonArray("TELEPHONELIST")),
                        json.optBoolean("INERROR"))
            }

        }
    }
}
