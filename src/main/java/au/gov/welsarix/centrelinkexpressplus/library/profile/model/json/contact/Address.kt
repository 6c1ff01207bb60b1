/*
 * Holds one address built from a JSON object with upper-case keys, and carries it between Android
 * components through a Parcel. fromJson maps each key to a field, or builds an address with empty
 * strings when given null. CREATOR must read fields in exactly the order writeToParcel writes
 * them, with each CodeLiteral handled by its own parcel code between the plain strings.
 * formattedString renders the non-blank parts for display, and samePhysicalAddress compares only
 * the location fields.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.contact

import android.os.Parcel
import android.os.Parcelable
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral
import json.JsonObjectWrapper
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import org.json.JSONException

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
        val trnAction: String
) : Parcelable {

    companion object {
        private const val TAG = "Address"

        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            // A null string read from the parcel becomes "", so every string field is non-null
            // afterwards; reordering any read here without the matching write shifts later values
            // into the wrong fields.
            override fun createFromParcel(parcel: Parcel): Address =
                    Address(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
                            CodeLiteral.CREATOR.createFromParcel(parcel),
                            parcel.readString() ?: "",
                            CodeLiteral.CREATOR.createFromParcel(parcel),
                            CodeLiteral.CREATOR.createFromParcel(parcel),
                            parcel.readString() ?: "", parcel.readString() ?: "",
                            parcel.readString() ?: "")

            override fun newArray(count: Int): Array<Address?> {
                return arrayOfNulls(count)
            }
        }

        @Throws(JSONException::class)
        fun fromJson(json: JsonObjectWrapper?): Address {
            json?.let { nonNullAddressJsonWrapper: JsonObjectWrapper ->
                return Address(nonNullAddressJsonWrapper.getString("LINE1"),
                        nonNullAddressJsonWrapper.getString("LINE2"),
                        nonNullAddressJsonWrapper.getString("SUBURB"),
                        nonNullAddressJsonWrapper.getCodeLiteral("STATE"),
                        nonNullAddressJsonWrapper.getString("POSTCODE"),
                        nonNullAddressJsonWrapper.getCodeLiteral("COUNTRY"),
                        nonNullAddressJsonWrapper.getCodeLiteral("TYPE"),
                        nonNullAddressJsonWrapper.getDateString("START_DATE"),
                        nonNullAddressJsonWrapper.getDateString("END_DATE"),
                        nonNullAddressJsonWrapper.getString("TRN_ACTION"))
            } ?: run {
                // With no JSON every string field is empty and each code field comes from
                // CodeLiteral.fromJson(null), so callers get an Address instead of a null.
                return Address("", "", "",
                        CodeLiteral.fromJson(null), "",
                        CodeLiteral.fromJson(null),
                        CodeLiteral.fromJson(null), "", "", "")
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(line1)
        writeString(line2)
        writeString(suburb)
        // Nested CodeLiteral values write themselves in place, so CREATOR must call
        // CodeLiteral.CREATOR at the same positions.
        state.writeToParcel(dest, 0)
        writeString(postcode)
        country.writeToParcel(dest, 0)
        type.writeToParcel(dest, 0)
        writeString(startDate)
        writeString(endDate)
        writeString(trnAction)
    }

    /**
     * Example: line1 "1 Main St", blank line2, suburb "Town", state code "NSW", postcode "2000"
     * gives "1 Main St\nTown\nNSW 2000"; if state and postcode are both blank the text ends with
     * the suburb's newline.
     */
    fun formattedString() : String {
        var address = StringBuilder()
        if (line1.isNotBlank()) address.append(line1 + "\n")
        if (line2.isNotBlank()) address.append(line2 + "\n")
        if (suburb.isNotBlank()) address.append(suburb + "\n")
        if (state.code.isNotBlank() && postcode.isNotBlank()) {
            address.append(state.code + " " + postcode)
        } else if (state.code.isNotBlank()) {
            address.append(state.code)
        } else if (postcode.isNotBlank()) {
            address.append(postcode)
        }
        // Only the length is logged, not the address text.
        Logger.tag(Address.TAG).log("formatted address length ${address.length}")
        return address.toString()
    }

    /**
     * The type code is matched against "HOM" ignoring case, so "hom" also counts.
     */
    fun isHomeAddress() = type.code.equals("HOM", true)

    /**
     * Only line1, line2, suburb, state code and postcode are compared, case-sensitively; country,
     * type, dates and trnAction are ignored, so a home and a postal record at the same place
     * match, and a null other gives false.
     */
    fun samePhysicalAddress(other: Address?): Boolean {
        other?.let { nonNullAddress ->
            return (line1 == nonNullAddress.line1) &&
                    (line2 == nonNullAddress.line2) &&
                    (suburb == nonNullAddress.suburb) &&
                    (state.code == nonNullAddress.state.code) &&
                    (postcode == nonNullAddress.postcode)
        } ?: run {
            return false
        }
    }
}
