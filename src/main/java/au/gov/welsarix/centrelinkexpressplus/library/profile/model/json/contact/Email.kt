/*
 * Holds an email address and three flags, read from JSON or a Parcel. A null JSON object gives an
 * empty address with all flags false. The parcel holds the address string first and then the three
 * flags as 1 or 0 ints, which CREATOR reads back in that order.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.contact

import android.os.Parcel
import android.os.Parcelable

import json.JsonObjectWrapper

data class Email(
    val address: String,
    val receivingEmr: Boolean,
    val receivingSom: Boolean,
    val inError: Boolean) : Parcelable {

    companion object {
        fun fromJson(json: JsonObjectWrapper?): Email =
            if (json == null) {
                Email("", false, false, false)
            } else {
                Email(
                    json.getString("ADDRESS"),
                    json.getBoolean("RECEIVINGEMR"),
                    json.getBoolean("RECEIVINGSOM"),
                    json.getBoolean("INERROR"))
            }

        @JvmField
        val CREATOR: Parcelable.Creator<Email> = object : Parcelable.Creator<Email> {
            // The !! relies on writeToParcel writing the non-null address before the ints. Each
            // read int maps nonzero to true.
            override fun createFromParcel(source: Parcel): Email = Email(
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0)
            override fun newArray(size: Int): Array<Email?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeInt(if (receivingEmr) 1 else 0)
        dest.writeInt(if (receivingSom) 1 else 0)
        dest.writeInt(if (inError) 1 else 0)
    }
}
