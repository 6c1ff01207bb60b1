/*
 * RldFamilyHomeAddress pairs an Address with its eligibility, its review reason, its coordinates
 * and its match and error flags. It passes through a Parcel by way of writeToParcel and Creator,
 * which handle the fields in the same order with the nested Address first. fromJson builds it from
 * JSON and hands the LS_ADDR sub-object to Address.fromJson.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.contact

import android.os.Parcel
import android.os.Parcelable

import json.JsonObjectWrapper

import org.json.JSONException

/**
 * Rld family home address contains an address and the status of this address.
 */
data class RldFamilyHomeAddress(
        val lsAddress: Address,
        val ineligible: Boolean,
        val addressReviewReason: String,
        val latitude: Double,
        val longitude: Double,
        val streetMatch: Boolean,
        val inError: Boolean
) : Parcelable {

    /**
     * The Address goes first because createFromParcel reads it first. Its own writer decides how
     * much of the parcel it takes before the flags begin.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        lsAddress.writeToParcel(dest, 0)
        dest.writeInt(if (ineligible) 1 else 0)
        dest.writeString(addressReviewReason)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(if (streetMatch) 1 else 0)
        dest.writeInt(if (inError) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RldFamilyHomeAddress> {
        /**
         * Address.CREATOR must consume exactly what Address.writeToParcel wrote, or the flag and
         * coordinate reads below would start at the wrong place.
         */
        override fun createFromParcel(source: Parcel): RldFamilyHomeAddress = RldFamilyHomeAddress(
                Address.CREATOR.createFromParcel(source),
                source.readInt() != 0,
                source.readString()!!,
                source.readDouble(),
                source.readDouble(),
                source.readInt() != 0,
                source.readInt() != 0
        )

        override fun newArray(size: Int): Array<RldFamilyHomeAddress?> = Array(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RldFamilyHomeAddress> = Creator()

        /**
         * A null wrapper gives an empty record: Address.fromJson(null), false flags, an empty
         * reason and 0.0 for both coordinates, so a missing coordinate looks the same as latitude
         * and longitude 0.0.
         */
        @Throws(JSONException::class)
        fun fromJson(json: JsonObjectWrapper?) = when (json) {
            null -> RldFamilyHomeAddress(Address.fromJson(null), false, "",
                    0.0, 0.0, false, false)
            else -> RldFamilyHomeAddress(
                    lsAddress = Address.fromJson(json.getObject("LS_ADDR")),
                    ineligible = json.getBoolean("INELIGIBLE"),
                    addressReviewReason = json.getString("ADDRSRVREASON"),
                    latitude = json.getDouble("LAT"),
                    longitude = json.getDouble("LONG"),
                    streetMatch = json.getBoolean("STREETMATCH"),
                    inError = json.getBoolean("INERROR")
            )
        }
    }
}
