/*
 * Models one telephone entry with a number, a CodeLiteral type, four flags and an area code, built
 * from JSON or carried across an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order, and the type is written and read second through CodeLiteral's own
 * parcel methods.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.contact

import android.os.Parcel
import android.os.Parcelable

import au.gov.welsarix.elvinor.core.model.json.CodeLiteral

import json.JsonObjectWrapper

data class Telephone(
    val number: String,
    val type: CodeLiteral,
    val receivingEmr: Boolean,
    val receivingSom: Boolean,
    val subscriber: Boolean,
    val silent: Boolean,
    val areaCode: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The nested type writes its own data into the same parcel at this point, so its layout sits
     * between the number and the four 1-or-0 flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(number)
            type.writeToParcel(dest, flags)
            writeInt(if (receivingEmr) 1 else 0)
            writeInt(if (receivingSom) 1 else 0)
            writeInt(if (subscriber) 1 else 0)
            writeInt(if (silent) 1 else 0)
            writeString(areaCode)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Telephone> {
            // Reads back in write order, and both strings are asserted non-null because both
            // source properties are non-null Strings.
            override fun createFromParcel(parcel: Parcel): Telephone =
                Telephone(
                    parcel.readString()!!,
                    CodeLiteral.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<Telephone?> = arrayOfNulls(size)
        }

        fun fromJson(jsonObject: JsonObjectWrapper?): Telephone =
            if (jsonObject == null)
                /**
                 * A null object yields an empty number and area code, CodeLiteral.fromJson(null)
                 * as the type, and all four flags false.
                 */
                Telephone(
                    "",
                    CodeLiteral.fromJson(null),
                    receivingEmr = false,
                    receivingSom = false,
                    subscriber = false,
                    silent = false,
                    areaCode = ""
                )
            else Telephone(
                jsonObject.getString("NUMBER"),
                jsonObject.getCodeLiteral("TYPE"),
                receivingEmr = jsonObject.getBoolean("RECEIVINGEMR"),
                receivingSom = jsonObject.getBoolean("RECEIVINGSOM"),
                subscriber = jsonObject.getBoolean("SUBSCRIBER"),
                silent = jsonObject.getBoolean("SILENT"),
                areaCode = jsonObject.getString("AREACODE")
            )
    }
}
