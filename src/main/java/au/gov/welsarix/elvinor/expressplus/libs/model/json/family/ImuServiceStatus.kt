/*
 * Carries two strings, a link type and an IMU service status, taken from JSON keys or passed
 * through a Parcel in a fixed order: link type, then status.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.family

import android.os.Parcel
import android.os.Parcelable
import app.crm.DhsJsonObject

data class ImuServiceStatus(
    val linkType: String,
    val imuServiceStatus: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(linkType)
        out.writeString(imuServiceStatus)
    }

    class Creator : Parcelable.Creator<ImuServiceStatus> {
        /**
         * Reads the strings in the order writeToParcel wrote them; the cast to String throws if a
         * null string is read.
         */
        override fun createFromParcel(parcel: Parcel): ImuServiceStatus {
            return ImuServiceStatus(
                parcel.readString() as String,
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<ImuServiceStatus?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImuServiceStatus> = Creator()

        fun fromJson(json: DhsJsonObject?): ImuServiceStatus {
            // A null object gives a placeholder with both strings empty rather than null, so the
            // non-null fields stay valid.
            return if (json == null) ImuServiceStatus(
                linkType = "",
                imuServiceStatus = ""
            ) else ImuServiceStatus(
                linkType = json.getString("LINK_TYPE"),
                imuServiceStatus = json.getString("IMU_SERVICE_STATUS")
            )
        }
    }
}
