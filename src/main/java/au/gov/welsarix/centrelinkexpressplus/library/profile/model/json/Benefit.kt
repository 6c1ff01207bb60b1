/*
 * Models a benefit as a type and a status code literal, built from a JsonObjectWrapper or restored
 * from a Parcel. getBenefitsFromJson reads the BENEFITS object list and maps each entry through
 * fromJson. writeToParcel and CREATOR must both keep type before status.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json

import android.os.Parcel
import android.os.Parcelable

import au.gov.welsarix.elvinor.core.model.json.CodeLiteral

import json.JsonObjectWrapper

data class Benefit(
    val type: CodeLiteral,
    val status: CodeLiteral,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each CodeLiteral writes itself in turn, and createFromParcel reads them back in the same
     * order, so swapping the two lines would swap type and status.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        type.writeToParcel(this, 0)
        status.writeToParcel(this, 0)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Benefit> {
            override fun createFromParcel(src: Parcel) = with(src) {
                Benefit(
                    type = CodeLiteral.CREATOR.createFromParcel(this),
                    status = CodeLiteral.CREATOR.createFromParcel(this),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Benefit>(size)
        }

        fun getBenefitsFromJson(json: JsonObjectWrapper): List<Benefit> {
            val array = json.getObjectList("BENEFITS")
            // When getObjectList returns null the caller gets an empty list rather than an error;
            // an empty array also yields an empty list.
            return if (array != null) {
                val list = ArrayList<Benefit>(10)
                val i = array.iterator()
                while (i.hasNext()) {
                    list.add(fromJson(i.next()))
                }
                list
            } else {
                emptyList()
            }
        }

        fun fromJson(json: JsonObjectWrapper) = with(json) {
            Benefit(
                type = getCodeLiteral("BENEFIT_TYPE"),
                status = getCodeLiteral("STATUS"),
            )
        }
    }
}
