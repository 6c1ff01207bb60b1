/*
 * Wraps a list of Address values and an error flag read from a JSON object, and carries both
 * through a Parcel. fromJson takes the "ADDRESSLIST" array, converting each element with
 * Address.fromJson, and the "INERROR" boolean; a null object gives an empty list with the flag
 * false. The parcel form is the list size, then each address, then the flag as an int.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.contact

import android.os.Parcel
import android.os.Parcelable
import json.JsonArrayWrapper
import json.JsonObjectWrapper
import org.json.JSONException

data class Addresses(
        val addressList: List<Address>,
        val inError: Boolean
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Addresses> = object : Parcelable.Creator<Addresses> {
            override fun createFromParcel(parcel: Parcel): Addresses {
                val addressList = mutableListOf<Address>()
                // The range bound is evaluated once, so the size is read before any address; a
                // size of 0 yields an empty list.
                for (i in 0 until parcel.readInt()) {
                    addressList.add(Address.CREATOR.createFromParcel(parcel))
                }
                // The flag follows all addresses in the parcel, and any non-zero int reads as
                // true.
                return Addresses(addressList, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Addresses?> {
                return arrayOfNulls(size)
            }
        }

        @Throws(JSONException::class)
        private fun convertJsonArrayToAddressList(addressListJsonArray: JsonArrayWrapper?): List<Address> {
            val addressList = mutableListOf<Address>()
            // A missing array yields an empty list; otherwise elements are converted in index
            // order, keeping the JSON order.
            addressListJsonArray?.let { nonNullAddressListJsonArray ->
                for (i in 0 until nonNullAddressListJsonArray.length()) {
                    addressList.add(Address.fromJson(nonNullAddressListJsonArray.getObject(i)))
                }
                return addressList
            } ?: run {
                return addressList
            }
        }

        @Throws(JSONException::class)
        fun fromJson(json: JsonObjectWrapper?): Addresses {
            if (json == null) {
                return Addresses(mutableListOf(), false)
            } else {
                return Addresses(
                        convertJsonArrayToAddressList(json.getJsonArray("ADDRESSLIST")),
                        json.getBoolean("INERROR"))
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(addressList.size)
        for (address in addressList) {
            address.writeToParcel(dest, 0)
        }
        // The flag is stored as 1 or 0 to match the non-zero test in createFromParcel.
        dest.writeInt(if (inError) 1 else 0)
    }
}
