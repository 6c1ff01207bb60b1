/*
 * Holds two string fields read from a JSON wrapper and moves them through an Android Parcel.
 * fromJson maps the LINK_TYPE and IMU_SERVICE_STATUS keys, or uses empty strings when the wrapper
 * is null. CREATOR and writeToParcel must both handle linkType before imuServiceStatus.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.family

import android.os.Parcel
import android.os.Parcelable

import json.JsonObjectWrapper

data class ImuServiceStatus (
        val linkType: String,
        val imuServiceStatus: String) : Parcelable {

    companion object {
        fun fromJson(json: JsonObjectWrapper?) : ImuServiceStatus {
            return if (json == null) {
                ImuServiceStatus(linkType = "",
                                 imuServiceStatus = "")
            } else {
                ImuServiceStatus(linkType = json.optString("LINK_TYPE"),
                                 imuServiceStatus = json.optString("IMU_SERVICE_STATUS"))
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImuServiceStatus> {
            // Reads the strings in the order writeToParcel writes them; reversing either side
            // would quietly swap the two values, because both are plain strings.
            override fun createFromParcel(source: Parcel) =
                ImuServiceStatus(
                    linkType = source.readString(),
                    imuServiceStatus = source.readString())

            override fun newArray(size: Int) = arrayOfNulls<ImuServiceStatus>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(linkType)
        writeString(imuServiceStatus)
    }
}
