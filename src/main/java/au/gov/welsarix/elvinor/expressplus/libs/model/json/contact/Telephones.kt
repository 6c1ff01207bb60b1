/*
 * Wraps a list of Telephone entries plus an error flag, reading the list from a JSON array and
 * flattening it into a Parcel as a count followed by each entry. createFromParcel relies on that
 * count prefix to know how many Telephone records to read before the trailing flag.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.contact

import android.os.Parcel
import android.os.Parcelable

import json.JsonArrayWrapper
import json.JsonObjectWrapper

data class Telephones(
    val telephoneList: List<Telephone>,
    val inError: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The size goes first so the reader knows how many entries to loop over, and inError comes
     * after all entries, so it must be read last.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(telephoneList.size)
            for (telephone in telephoneList) {
                telephone.writeToParcel(this, flags)
            }
            writeInt(if (inError) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Telephones> {
            override fun createFromParcel(parcel: Parcel): Telephones {
                // A count of zero gives an empty list, and the next int is then read as the flag.
                val count = parcel.readInt()
                val list = ArrayList<Telephone>(count).apply {
                    repeat(times = count) {
                        add(Telephone.CREATOR.createFromParcel(parcel))
                    }
                }
                return Telephones(
                    telephoneList = list,
                    inError = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Telephones?> = arrayOfNulls(size)
        }

        /**
         * A null array gives an empty list; otherwise each index is read with getObject and passed
         * to Telephone.fromJson, so any null element becomes a default Telephone.
         */
        private fun convertJsonArrayToTelephoneList(jsonArray: JsonArrayWrapper?): List<Telephone> {
            if (jsonArray == null) {
                return emptyList()
            }
            return ArrayList<Telephone>().apply {
                repeat(times = jsonArray.length()) {
                    add(Telephone.fromJson(jsonArray.getObject(it)))
                }
            }
        }

        fun fromJson(jsonObject: JsonObjectWrapper?): Telephones =
            if (jsonObject == null)
                /**
                 * A null object gives no telephones and inError false.
                 */
                Telephones(telephoneList = emptyList(), inError = false)
            else Telephones(
                telephoneList = convertJsonArrayToTelephoneList(jsonObject.getJsonArray("TELEPHONELIST")),
                inError = jsonObject.getBoolean("INERROR")
            )
    }
}
