/*
 * Wraps a list of Address objects plus an error flag read from JSON, and moves them through
 * Parcels. fromJson reads the ADDRESSLIST array and the INERROR boolean and builds each element
 * through Address.fromJson. Parcelling writes a count, then each Address in list order, then the
 * flag as an int. CREATOR reads them back in that same sequence.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.contact

import android.os.Parcel
import android.os.Parcelable
import json.JsonArrayWrapper
import json.JsonObjectWrapper

@Suppress("UNUSED")
data class Addresses(
        val addressList: List<Address>,
        val inError: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many Address records to read before
        // it reaches the flag.
        out.writeInt(addressList.size)
        for(addr in addressList){
            addr.writeToParcel(out, flags)
        }
        // The flag is stored as 1 or 0. On reading, any nonzero int counts as true.
        out.writeInt(if(inError) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Addresses> = object: Parcelable.Creator<Addresses>{
            override fun createFromParcel(parcel: Parcel): Addresses {
                val size = parcel.readInt()

                // The list is sized from the count read just before.
                val addressList = ArrayList<Address>(size)
                for (i in 0 until size){
                    addressList.add(Address.CREATOR.createFromParcel(parcel))
                }
                val inErr = parcel.readInt() != 0

                return Addresses(addressList, inErr)
            }

            override fun newArray(size: Int): Array<Addresses?> {
                return arrayOfNulls(size)
            }
        }

        private fun convertJsonArrayToAddressList(json: JsonArrayWrapper?): List<Address> {
            // A missing array gives an empty list. An element for which getObject returns null
            // still becomes an all-empty Address through Address.fromJson.
            if (json == null) return emptyList()
            val addressList = ArrayList<Address>()
            for (i in 0 until json.length()) {
                addressList.add(Address.fromJson(json.getObject(i)))
            }
            return addressList
        }

        fun fromJson(json: JsonObjectWrapper?): Addresses {

            // A null object gives an empty list with inError false.
            if (json == null) {
                return Addresses(listOf(), false)
            } else {
                return Addresses(addressList = convertJsonArrayToAddressList(json.getJsonArray("ADDRESSLIST")),
                        inError = json.getBoolean("INERROR"))
            }
        }
    }

}
