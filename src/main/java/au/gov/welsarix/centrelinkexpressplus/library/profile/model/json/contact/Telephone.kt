/*
 * Holds one telephone contact (number, type code, four flags and area code) and converts it
 * between forms. fromJson builds it from a JSON object. writeToParcel and the private Parcel
 * constructor, reached through CREATOR, carry it across Android parcels. Both sides must use the
 * same field order: number, type, the four flags as ints, then area code. If the orders differ,
 * restored objects get shifted values.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.contact

import android.os.Parcel
import android.os.Parcelable

import au.gov.welsarix.elvinor.core.model.json.CodeLiteral

import json.JsonObjectWrapper

/**
 * telephone/phone contact model
 */
data class Telephone(val number: String, val type: CodeLiteral, val receivingEmr: Boolean, val receivingSom: Boolean,
                     val subscriber: Boolean, val silent: Boolean, val areaCode: String): Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and the !! makes a null
     * string from the parcel throw instead of producing a Telephone.
     */
    private constructor(parcel: Parcel) : this(

            parcel.readString()!!,
            CodeLiteral.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!)

    /**
     * Writes to parcel
     * @param parcel
     * @param flags
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(number)
        // The type code writes into this same parcel, and the constructor reads it back at the
        // same position through CodeLiteral.CREATOR.
        type.writeToParcel(parcel, 0)
        // Booleans are written as 1 or 0, and reading treats any non-zero int as true.
        parcel.writeInt(if(receivingEmr) 1 else 0)
        parcel.writeInt(if(receivingSom) 1 else 0)
        parcel.writeInt(if(subscriber) 1 else 0)
        parcel.writeInt(if(silent) 1 else 0)
        parcel.writeString(areaCode)
    }

    /**
     * Describes content in parcel.
     * @return 0
     */
    override fun describeContents(): Int {
        return 0
    }


    class Creator: Parcelable.Creator<Telephone> {

        override fun createFromParcel(parcel: Parcel): Telephone {
            return Telephone(parcel)
        }

        override fun newArray(size: Int): Array<Telephone?> {
            return arrayOfNulls(size)
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Telephone> = Creator()


        /**
         * A null object gives a placeholder with empty strings, all flags false and the type from
         * CodeLiteral.fromJson(null). Otherwise each field is read from its upper-case key through
         * the wrapper's opt accessors.
         */
        fun fromJson(json: JsonObjectWrapper?): Telephone {
            return if (json == null) {
                Telephone("", CodeLiteral.fromJson(null), false, false, false, false, "")
            } else {
                return Telephone(json.optString("NUMBER"),
                            json.optCodeLiteral("TYPE"),
                            json.optBoolean("RECEIVINGEMR"),
                            json.optBoolean("RECEIVINGSOM"),
                            json.optBoolean("SUBSCRIBER"),
                            json.optBoolean("SILENT"),
                            json.optString("AREACODE"))
            }
        }

    }

}
