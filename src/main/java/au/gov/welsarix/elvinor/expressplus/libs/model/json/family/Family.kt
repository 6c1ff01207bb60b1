/*
 * Holds a Children and a Siblings value, built from JSON or rebuilt from a Parcel. Parceling hands
 * off to each part, children first, and the Creator reads them back in that same order.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.family

import android.os.Parcel
import android.os.Parcelable
import app.crm.DhsJsonObject

data class Family(
    val children: Children,
    val siblings: Siblings,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order matters: createFromParcel reads children and then siblings, because a Parcel has no
     * field names to look up.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        children.writeToParcel(out, flags)
        siblings.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<Family> {
        override fun createFromParcel(parcel: Parcel): Family {
            return Family(Children.CREATOR.createFromParcel(parcel), Siblings.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Family?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Family> = Creator()

        fun fromJson(json: DhsJsonObject?): Family {
            // A null object still gives a Family: null is passed to both parts' fromJson, so their
            // defaults decide what it holds.
            return if (json == null) Family(
                children = Children.fromJson(null),
                siblings = Siblings.fromJson(null),
            ) else Family(
                children = Children.fromJson(json.optJsonObject("CHILDREN")),
                siblings = Siblings.fromJson(json.optJsonObject("SIBLINGS"))
            )
        }

        fun fromJsonString(jsonString: String): Family {
            return fromJson(DhsJsonObject(jsonString))
        }
    }
}
