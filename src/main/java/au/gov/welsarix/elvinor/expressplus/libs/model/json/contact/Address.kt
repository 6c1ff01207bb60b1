/*
 * Models one postal address read from JSON and passed through Parcels, with helpers to format it,
 * classify it and compare it. fromJson maps upper-case keys to the ten fields and reads START_DATE
 * and END_DATE through getDateString. formattedString builds multi-line text from the non-blank
 * parts only, while samePhysicalAddress compares only the location fields. The Parcel constructor
 * reads the ten fields in the same order writeToParcel writes them, with CodeLiterals fourth,
 * sixth and seventh.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.contact

import android.os.Parcel
import android.os.Parcelable
import json.JsonObjectWrapper
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

@Suppress("UNUSED")
data class Address(
        val line1: String,
        val line2: String,
        val suburb: String,
        val state: CodeLiteral,
        val postcode: String,
        val country: CodeLiteral,
        val type: CodeLiteral,
        val startDate: String,
        val endDate: String,
        val trnAction: String) : Parcelable {

    /**
     * Each non-blank line1, line2 and suburb gets its own line with a trailing newline, and state
     * code and postcode share a final line without one. For example, "1 Main St", blank, "Town",
     * "VIC", "3000" gives "1 Main St\nTown\nVIC 3000". If state and postcode are both blank, the
     * text ends in a newline. An all-blank address gives an empty string. Country, type and dates
     * never appear.
     */
    fun formattedString(): String {
        val builder = StringBuilder()

        if(line1.isNotBlank()) {
            builder.append("$line1\n")
        }

        if(line2.isNotBlank()){
            builder.append("$line2\n")
        }

        if(suburb.isNotBlank()){
            builder.append("$suburb\n")
        }

        // A space is added only when both parts are present. Otherwise whichever one is non-blank
        // is written alone.
        if(state.code.isNotBlank() && postcode.isNotBlank()){
            builder.append("${state.code} $postcode")
        } else if(state.code.isNotBlank()){
            builder.append(state.code)
        } else if(postcode.isNotBlank()){
            builder.append(postcode)
        }

        // Only the length is logged, not the address text.
        Logger.tag(TAG).log("formatted address length ${builder.length}")

        return builder.toString()
    }

    fun isHomeAddress(): Boolean {
        // The match ignores case, so "hom" and "Hom" count as home as well.
        return type.code.equals("HOM", true)
    }

    /**
     * Compares line1, line2, suburb, state code and postcode only. Addresses that differ just in
     * country, type, dates, trnAction or the state literal still match, and null never does.
     */
    fun samePhysicalAddress(other: Address?): Boolean {
        if(other == null) return false
        return line1 == other.line1
                && line2 == other.line2
                && suburb == other.suburb
                && state.code == other.state.code
                && postcode == other.postcode
    }

    /**
     * Field order here, including where the three CodeLiterals sit, must mirror writeToParcel
     * exactly.
     */
    private constructor(parcel: Parcel) : this(
            line1 = parcel.readString(),
            line2 = parcel.readString(),
            suburb = parcel.readString(),
            state = CodeLiteral.CREATOR.createFromParcel(parcel),
            postcode = parcel.readString(),
            country = CodeLiteral.CREATOR.createFromParcel(parcel),
            type = CodeLiteral.CREATOR.createFromParcel(parcel),
            startDate = parcel.readString(),
            endDate = parcel.readString(),
            trnAction = parcel.readString())


    companion object {
        private const val TAG = "Address"

        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address = Address(parcel)
            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }

        fun fromJson(json: JsonObjectWrapper?): Address {
            // A null object gives empty strings and the null-derived CodeLiteral for state,
            // country and type.
            if (json == null) return Address("", "", "", CodeLiteral.fromJson(null), "", CodeLiteral.fromJson(null),
                    CodeLiteral.fromJson(null), "", "", "")
            return Address(line1 = json.getString("LINE1"),
                    line2 = json.getString("LINE2"),
                    suburb = json.getString("SUBURB"),
                    state = json.getCodeLiteral("STATE"),
                    postcode = json.getString("POSTCODE"),
                    country = json.getCodeLiteral("COUNTRY"),
                    type = json.getCodeLiteral("TYPE"),
                    startDate = json.getDateString("START_DATE"),
                    endDate = json.getDateString("END_DATE"),
                    trnAction = json.getString("TRN_ACTION"))
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Any field added or moved here must be added or moved in the Parcel constructor too.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(line1)
        out.writeString(line2)
        out.writeString(suburb)
        state.writeToParcel(out, flags)
        out.writeString(postcode)
        country.writeToParcel(out, flags)
        type.writeToParcel(out, flags)
        out.writeString(startDate)
        out.writeString(endDate)
        out.writeString(trnAction)
    }

}
