/*
 * Builds the family section of a profile from a JSON wrapper and carries it across Android
 * parcels. Both the JSON path and the parcel path make a Family from its children and siblings
 * parts, and hand each part to that part's own fromJson or CREATOR. The parcel order matters:
 * writeToParcel writes children then siblings, and createFromParcel reads them back in that same
 * order, so the two must change together.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.family

import android.os.Parcel
import android.os.Parcelable

import json.JsonObjectWrapper
import org.json.JSONException

data class Family (
    val children: Children,
    val siblings: Siblings
) : Parcelable {

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JsonObjectWrapper?) : Family {
            // A null wrapper still yields a complete Family whose two parts are built from null
            // input rather than left absent.
            return if (json == null) {
                Family (children = Children.fromJson(null),
                        siblings = Siblings.fromJson(null))
            } else {
                Family (children = Children.fromJson(json.optJsonObject("CHILDREN")),
                        siblings = Siblings.fromJson(json.optJsonObject("SIBLINGS")))
            }
        }

        @Throws(JSONException::class)
        fun fromJsonString(jsonString: String) : Family {
            // Wraps the raw text and passes it to fromJson, so callers get the same defaults and
            // exceptions as with a wrapper they built themselves.
            return fromJson (JsonObjectWrapper(jsonString))
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Family> {
            override fun createFromParcel(source: Parcel) = Family (
                    children = Children.CREATOR.createFromParcel(source),
                    siblings = Siblings.CREATOR.createFromParcel(source))

            override fun newArray(size: Int) = arrayOfNulls<Family>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        children.writeToParcel(this, 0)
        siblings.writeToParcel(this, 0)
    }
}
