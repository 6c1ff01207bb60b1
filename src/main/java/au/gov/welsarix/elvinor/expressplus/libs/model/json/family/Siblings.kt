package au.gov.welsarix.elvinor.expressplus.libs.model.json.family

import android.os.Parcel
import android.os.Parcelable
import app.crm.DhsJsonArray
import app.crm.DhsJsonObject

/**
 * The `SIBLINGS` object of the family profile JSON: the siblings and whether the display card is
 * offered.
 */
data class Siblings(
    val siblingList: List<Sibling>,
    val eligibleDisplayCard: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    // The count goes first, then each sibling inline, then the flag: createFromParcel reads them
    // in that order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(siblingList.size)
        siblingList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (eligibleDisplayCard) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Siblings> = object : Parcelable.Creator<Siblings> {
            override fun createFromParcel(parcel: Parcel): Siblings = Siblings(
                List(parcel.readInt()) { Sibling.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Siblings?> = arrayOfNulls(size)
        }

        private fun convertJsonArrayToSiblingList(siblingArray: DhsJsonArray?): List<Sibling> =
            if (siblingArray == null) emptyList()
            else (0 until siblingArray.length()).map { Sibling.fromJson(siblingArray.getObject(it)) }

        fun fromJson(jsonObject: DhsJsonObject?): Siblings =
            if (jsonObject == null) Siblings(emptyList(), false)
            else Siblings(
                convertJsonArrayToSiblingList(jsonObject.getJsonArray("SIBLING_DETAILS")),
                jsonObject.getBoolean("ELIGIBLE_DISPLAY_CARD")
            )
    }
}
