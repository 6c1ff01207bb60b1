/*
 * Carries one home address with an eligibility flag, a review reason, coordinates and street-match
 * and error flags, building it from JSON and moving it to and from an Android Parcel. Parcel
 * writing and CREATOR reading form a pair tied to one field order, with the nested Address handled
 * first by its own parcel methods.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.contact

import android.os.Parcel
import android.os.Parcelable

import json.JsonObjectWrapper

data class RldFamilyHomeAddress(
    val lsAddress: Address,
    val ineligible: Boolean,
    val addressReviewReason: String,
    val latitude: Double,
    val longitude: Double,
    val streetMatch: Boolean,
    val inError: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Booleans go out as 1 or 0 in constructor order, and createFromParcel reads them back by
     * position, so any reordering or new field must change both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            lsAddress.writeToParcel(dest, flags)
            writeInt(if (ineligible) 1 else 0)
            writeString(addressReviewReason)
            writeDouble(latitude)
            writeDouble(longitude)
            writeInt(if (streetMatch) 1 else 0)
            writeInt(if (inError) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RldFamilyHomeAddress> {
            // Any non-zero int reads as true, and the reason string is asserted non-null because
            // it was written from a non-null property.
            override fun createFromParcel(parcel: Parcel): RldFamilyHomeAddress =
                RldFamilyHomeAddress(
                    Address.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<RldFamilyHomeAddress?> = arrayOfNulls(size)
        }

        /**
         * LS_ADDR is fetched with optJsonObject and passed to Address.fromJson, which also accepts
         * null, while the other keys use the get accessors.
         */
        fun fromJson(jsonObject: JsonObjectWrapper?): RldFamilyHomeAddress =
            if (jsonObject == null)
                /**
                 * A null object gives an empty reason, zero coordinates and every flag false.
                 */
                RldFamilyHomeAddress(
                        Address.fromJson(null),
                        ineligible = false,
                        addressReviewReason = "",
                        latitude = 0.0,
                        longitude = 0.0,
                        streetMatch = false,
                        inError = false
                )
            else RldFamilyHomeAddress(
                Address.fromJson(jsonObject.optJsonObject("LS_ADDR")),
                ineligible = jsonObject.getBoolean("INELIGIBLE"),
                addressReviewReason = jsonObject.getString("ADDRSRVREASON"),
                latitude = jsonObject.getDouble("LAT"),
                longitude = jsonObject.getDouble("LONG"),
                streetMatch = jsonObject.getBoolean("STREETMATCH"),
                inError = jsonObject.getBoolean("INERROR")
            )
    }
}
