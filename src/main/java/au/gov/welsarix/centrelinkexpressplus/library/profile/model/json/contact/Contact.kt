/*
 * Models a contact profile as five nested sections plus two flags, built from JSON or restored
 * from a Parcel. A JSON string goes through fromJsonString to fromJson, which hands each nested
 * object to that section's own fromJson. When there is no object, every section is empty and both
 * flags are false. Parceling writes the five sections in order and then the two flags as ints, and
 * CREATOR reads them back in that same order, so the two lists must change together.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.contact

import android.os.Parcel
import android.os.Parcelable

import json.JsonObjectWrapper

import org.json.JSONException

data class Contact(
    val livingArrangements: LivingArrangements,
    val addresses: Addresses,
    val telephones: Telephones,
    val email: Email,
    val rldFamilyHomeAddress: RldFamilyHomeAddress,
    val openRentAssistanceReview: Boolean,
    val inError: Boolean) : Parcelable {

    companion object {
        // A missing object yields a contact built from empty sections; otherwise each section is read from its nested object.
        @Throws(JSONException::class)
        fun fromJson(json: JsonObjectWrapper?): Contact =
            if (json == null) {
                Contact(
                    LivingArrangements.fromJson(null),
                    Addresses.fromJson(null),
                    Telephones.fromJson(null),
                    Email.fromJson(null),
                    RldFamilyHomeAddress.fromJson(null),
                    false,
                    false )
            } else {
                // Each section is fetched with optJsonObject and passed on as is, so that
                // section's fromJson decides what an absent object means. Only the two flags are
                // read with getBoolean.
                Contact(
                    LivingArrangements.fromJson(json.optJsonObject("LIVINGARRANGEMENTS")),
                    Addresses.fromJson(json.optJsonObject("ADDRESSES")),
                    Telephones.fromJson(json.optJsonObject("TELEPHONES")),
                    Email.fromJson(json.optJsonObject("EMAIL")),
                    RldFamilyHomeAddress.fromJson(json.optJsonObject("RLDFAMILYHOMEADDRESS")),
                    json.getBoolean("OPEN_RA_REVIEW"),
                    json.getBoolean("INERROR"))
            }

        @Throws(JSONException::class)
        fun fromJsonString(jsonString: String?): Contact {
            // A null string takes the same path as a null object, giving the empty contact without
            // any parsing.
            return if (jsonString == null) {
                Contact.fromJson(null)
            } else {
                Contact.fromJson(JsonObjectWrapper(jsonString))
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = object : Parcelable.Creator<Contact> {
            // Each section's CREATOR reads its own fields from the shared parcel in turn, so this
            // order must match writeToParcel exactly. The trailing ints become booleans, where any
            // nonzero value is true.
            override fun createFromParcel(source: Parcel): Contact =
                Contact(
                    LivingArrangements.CREATOR.createFromParcel(source),
                    Addresses.CREATOR.createFromParcel(source),
                    Telephones.CREATOR.createFromParcel(source),
                    Email.CREATOR.createFromParcel(source),
                    RldFamilyHomeAddress.CREATOR.createFromParcel(source),
                    source.readInt() != 0,
                    source.readInt() != 0)
            override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Sections are written with flags 0 whatever flags arrive, and the booleans are written as 1
     * or 0 for createFromParcel to decode.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        livingArrangements.writeToParcel(dest, 0)
        addresses.writeToParcel(dest, 0)
        telephones.writeToParcel(dest, 0)
        email.writeToParcel(dest, 0)
        rldFamilyHomeAddress.writeToParcel(dest, 0)
        dest.writeInt(if (openRentAssistanceReview) 1 else 0)
        dest.writeInt(if (inError) 1 else 0)
    }
}
