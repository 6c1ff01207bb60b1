/*
 * Builds a contact record from a JSON wrapper and carries it between Android components as a
 * Parcelable. fromJsonString wraps the raw string and passes it to fromJson. fromJson hands each
 * of the five nested sections to that type's own fromJson and reads the two flags directly. A null
 * input yields a record made from each section's null fallback, with both flags false.
 * writeToParcel and CREATOR must stay in step: the five sections go in the same order, then the
 * two flags as ints.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.contact

import android.os.Parcel
import android.os.Parcelable
import json.JsonObjectWrapper

data class Contact(
    val livingArrangements: LivingArrangements,
    val addresses: Addresses,
    val telephones: Telephones,
    val email: Email,
    val rldFamilyHomeAddress: RldFamilyHomeAddress,
    val openRentAssistanceReview: Boolean,
    val inError: Boolean
): Parcelable {

    companion object {
        /**
         * A null string is never wrapped and reaches fromJson as null, so the caller gets the
         * default record instead of a parse attempt.
         */
        fun fromJsonString(jsonString: String?): Contact =
            jsonString.let {
                Contact.fromJson(jsonString?.let {
                    JsonObjectWrapper(jsonString) })
            }

        fun fromJson(json: JsonObjectWrapper?): Contact =
            json?.let{

                // Each section's object, as returned by optJsonObject, goes straight to that
                // section's fromJson, which accepts a null wrapper.
                Contact(
                    livingArrangements = json.optJsonObject("LIVINGARRANGEMENTS").let { LivingArrangements.fromJson(it) },
                    addresses = json.optJsonObject("ADDRESSES").let { Addresses.fromJson(it)  },
                    telephones = json.optJsonObject("TELEPHONES").let { Telephones.fromJson(it)  },
                    email = json.optJsonObject("EMAIL").let(Email.Companion::fromJson),
                    rldFamilyHomeAddress = json.optJsonObject("RLDFAMILYHOMEADDRESS").let { RldFamilyHomeAddress.fromJson(it)  },
                    openRentAssistanceReview = json.getBoolean("OPEN_RA_REVIEW"),
                    inError = json.getBoolean("INERROR")
                )
            } ?: run {
                // Fallback for a null wrapper: every section is whatever its fromJson builds from
                // null, so, for example, the email section gets an empty address and all-false
                // flags.
                Contact(
                    livingArrangements = null.let { LivingArrangements.fromJson(null) },
                    addresses = null.let { Addresses.fromJson(null)  },
                    telephones = null.let { Telephones.fromJson(null)  },
                    email = null.let(Email.Companion::fromJson),
                    rldFamilyHomeAddress = null.let { RldFamilyHomeAddress.fromJson(null)  },
                    openRentAssistanceReview = false,
                    inError = false
                )
            }

        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = object : Parcelable.Creator<Contact> {
            override fun createFromParcel(parcel: Parcel): Contact {
                // The read order must match writeToParcel exactly: living arrangements, addresses,
                // telephones, email, family home address, then openRentAssistanceReview and
                // inError. Any nonzero int counts as true.
                return Contact(
                    LivingArrangements.CREATOR.createFromParcel(parcel),
                    Addresses.CREATOR.createFromParcel(parcel),
                    Telephones.CREATOR.createFromParcel(parcel),
                    Email.CREATOR.createFromParcel(parcel),
                    RldFamilyHomeAddress.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Contact?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nested section writes its own fields inline into the same Parcel, so adding a section
     * means inserting it at the matching position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        livingArrangements.writeToParcel(parcel, flags)
        addresses.writeToParcel(parcel, flags)
        telephones.writeToParcel(parcel, flags)
        email.writeToParcel(parcel, flags)
        rldFamilyHomeAddress.writeToParcel(parcel, flags)
        // Booleans travel as ints, so true is written as 1 and read back as true by the != 0
        // check.
        parcel.writeInt(if (openRentAssistanceReview) 1 else 0)
        parcel.writeInt(if (inError) 1 else 0)
    }
}
