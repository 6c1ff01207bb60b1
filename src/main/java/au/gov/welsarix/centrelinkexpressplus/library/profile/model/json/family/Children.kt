/*
 * Wraps a list of Child records with a top-level inError flag, built from JSON or carried through
 * an Android Parcel. fromJson reads CHILDRENLIST through a private helper that passes each element
 * to Child.fromJson, and reads INERROR directly. In the Parcel form a child count comes first,
 * then each Child's own Parcel data, then the flag, and createFromParcel reads them back in that
 * order.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.family

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import json.JsonArrayWrapper
import json.JsonObjectWrapper

/**
 * [Parcelable] Data Object that contains a [List] of [Child]s and [inError] flag
 */
data class Children(
    val childList: List<Child>,
    val inError: Boolean
) : Parcelable {

    /**
     * With three children this writes 3, then three Child records, then the flag as 1 or 0, which
     * is the order createFromParcel expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(childList.size)
        for (child in childList) {
            child.writeToParcel(parcel, 0)
        }
        parcel.writeInt(if (inError) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Children> {
        override fun createFromParcel(parcel: Parcel): Children {
            // Kotlin evaluates the arguments left to right, so the count and the children are read
            // before the inError int, matching the write order.
            return Children(
                MutableList(parcel.readInt()) { Child.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Children?> {
            return arrayOfNulls(size)
        }
    }

    @SuppressWarnings(
        "detekt.ForbiddenComment"
    )
    companion object {

        /**
         * Creates [Children] from the given [JsonObjectWrapper], or an empty instance when it is null.
         */
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JsonObjectWrapper?): Children =
            when (jsonObject) {
                // A null object gives an empty list with inError false, so callers get an instance
                // rather than null.
                null -> Children(
                    childList = emptyList(),
                    inError = false
                )
                else -> Children(
                    convertJsonArrayToChildList(jsonObject.getJsonArray("CHILDRENLIST")),
                    jsonObject.getBoolean("INERROR")
                )
            }

        @JvmField
        val CREATOR: Parcelable.Creator<Children> = Creator()

        /**
         * [JsonArrayWrapper] of CHILDRENLIST to [List] of [Child]ren.
         */
        @Throws(JSONException::class)
        private fun convertJsonArrayToChildList(
            jsonArray: JsonArrayWrapper?
        ): List<Child> =

            when (jsonArray) {
                // A missing array gives an empty list. Otherwise elements are parsed in index
                // order, and a JSONException from any child stops the whole conversion.
                null -> emptyList()
                else -> MutableList(jsonArray.length()) { index ->
                    Child.fromJson(jsonArray.getJsonObject(index))
                }.toList()
            }
    }
}
