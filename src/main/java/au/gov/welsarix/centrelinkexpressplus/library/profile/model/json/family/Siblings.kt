/*
 * Turns the family profile's sibling details into a list of Sibling objects plus a display-card
 * eligibility flag, and carries both across Android parcels. fromJson is the entry point: a null
 * object gives an empty list and false, and a missing SIBLING_DETAILS array gives an empty list.
 * Otherwise each array element goes through Sibling.fromJson. writeToParcel and CREATOR must stay
 * in step: the count comes first, then each sibling, then the flag as an int.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.family

import android.os.Parcel
import android.os.Parcelable
import json.JsonArrayWrapper
import json.JsonObjectWrapper
import org.json.JSONException

/**
 * A class representing the `Siblings` object of the family profile JSON.
 * */
data class Siblings(
    val siblingList: List<Sibling>,
    val eligibleDisplayCard: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(siblingList.size)
        // Each sibling writes itself straight into the same parcel in list order, and the returned
        // list is discarded, so the reader must use Sibling.CREATOR in the same order.
        siblingList.map { it.writeToParcel(parcel, 0) }
        parcel.writeInt(if (eligibleDisplayCard) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Siblings> {

            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Arguments are evaluated left to right, so the count is read first, then exactly
                // that many siblings, then the flag; swapping the arguments would misalign the
                // parcel.
                Siblings(
                    List(readInt()) { Sibling.CREATOR.createFromParcel(this) },
                    readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Siblings?> {
                return arrayOfNulls(size)
            }
        }

        @Throws(JSONException::class)
        private fun convertJsonArrayToSiblingList(siblingArray: JsonArrayWrapper?): List<Sibling> {
            if (siblingArray == null) {
                return emptyList()
            }
            // The indices run from 0 to length minus one, so a zero-length array gives an empty
            // list. A JSONException from any element stops the whole conversion.
            return (0 until siblingArray.length()).map { index ->
                Sibling.fromJson(siblingArray.getObject(index))
            }
        }

        @Throws(JSONException::class)
        fun fromJson(jsonObject: JsonObjectWrapper?): Siblings {
            return when (jsonObject) {
                null -> Siblings(listOf(), false)
                else -> Siblings(
                    convertJsonArrayToSiblingList(jsonObject.getArray("SIBLING_DETAILS")),
                    jsonObject.getBoolean("ELIGIBLE_DISPLAY_CARD")
                )
            }
        }
    }
}
