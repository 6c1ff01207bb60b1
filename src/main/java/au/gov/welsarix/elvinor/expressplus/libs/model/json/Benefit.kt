/*
 * Maps a benefit's type and status between a DhsJsonObject and Android Parcels. fromJson reads one
 * benefit, and getBenefitsFromJson applies it to each element of a response's benefits array,
 * returning that list with the student notification text. The CREATOR and writeToParcel must
 * handle the two CodeLiteral fields in the same order.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json

import android.os.Parcel
import android.os.Parcelable
import app.crm.DhsJsonObject
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral

private const val JSON_TYPE = "BENEFIT_TYPE"
private const val JSON_STATUS = "STATUS"
private const val JSON_STUDENT_NOTIFICATION = "STUDENT_NOTIFICATION"
private const val JSON_BENEFITS = "BENEFITS"

data class Benefit(val type: CodeLiteral, val status: CodeLiteral) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Benefit> = object : Parcelable.Creator<Benefit> {

            // Reads type first, then status, matching the order writeToParcel writes them;
            // swapping either side would swap the two values after a round trip.
            override fun createFromParcel(parcel: Parcel) = Benefit(
                CodeLiteral.CREATOR.createFromParcel(parcel),
                CodeLiteral.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Benefit>(size)
        }

        fun fromJson(json: DhsJsonObject) =
            Benefit(
                json.getCodeLiteral(JSON_TYPE),
                json.getCodeLiteral(JSON_STATUS)
            )

        /**
         * The first element of the Pair is nullable, so callers must handle the notification text
         * being null.
         */
        fun getBenefitsFromJson(json: DhsJsonObject): Pair<String?, List<Benefit>> {
            val studentNotification = json.getString(JSON_STUDENT_NOTIFICATION)
            // If getJsonArray gives null, the benefit list is empty rather than null.
            val benefits = json.getJsonArray(JSON_BENEFITS)?.let { jsonArray -> jsonArray.map { j -> fromJson(j) } } ?: emptyList()
            return Pair(studentNotification, benefits)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        type.writeToParcel(out, flags)
        status.writeToParcel(out, flags)
    }
}
