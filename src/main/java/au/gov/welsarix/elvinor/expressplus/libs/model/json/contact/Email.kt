/*
 * Holds one email address with three flags, parsed from a JSON wrapper by fromJson and carried
 * across Parcels. A null wrapper yields an empty address with every flag false. The parcel layout
 * is the address string followed by three ints in field order, and CREATOR reads them back in that
 * same order.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.contact

import android.os.Parcel
import android.os.Parcelable
import json.JsonObjectWrapper

data class Email(
    val address: String,
    val receivingEmr: Boolean,
    val receivingSom: Boolean,
    val inError: Boolean
) : Parcelable {

    companion object {
        fun fromJson(json: JsonObjectWrapper?): Email =
            json?.let{
                Email(
                    address = json.getString("ADDRESS"),
                    receivingEmr = json.getBoolean("RECEIVINGEMR"),
                    receivingSom = json.getBoolean("RECEIVINGSOM"),
                    inError = json.getBoolean("INERROR")
                )
            } ?: run {
                Email(
                    address = "",
                    receivingEmr = false,
                    receivingSom = false,
                    inError = false
                )
            }

        @JvmField
        val CREATOR: Parcelable.Creator<Email> = object : Parcelable.Creator<Email> {
            override fun createFromParcel(parcel: Parcel): Email {
                return Email(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Email?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is address, receivingEmr, receivingSom, inError. Each flag is stored as 1 or 0
     * and read back with != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeInt(if (receivingEmr) 1 else 0)
        parcel.writeInt(if (receivingSom) 1 else 0)
        parcel.writeInt(if (inError) 1 else 0)
    }
}
