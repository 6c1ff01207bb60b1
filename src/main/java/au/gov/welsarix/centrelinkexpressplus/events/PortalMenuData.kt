/*
 * Holds the portal menu's session values as seven strings and passes them between Android
 * components as a Parcelable. writeToParcel writes the strings in constructor order, and CREATOR
 * reads them back in that same order, so the two must change together. equals, hashCode and
 * toString are written by hand over the same seven fields. systemDate is parsed from
 * systemDateAsString on first use and then cached.
 */
package au.gov.welsarix.centrelinkexpressplus.events

import android.os.Parcel
import android.os.Parcelable

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PortalMenuData(
    val crn: String,
    val gsk: String,
    val baseUrl: String,
    val systemDateAsString: String,
    val menuData: String,
    val logoutUrl: String,
    val updateTortaRenNotification: String
) : Parcelable {

    /**
     * Text that fails to parse is logged and replaced by the current time. A null parse result
     * also falls back to the current time.
     */
    val systemDate: Date by lazy {
        try {
            val inputFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            inputFormatter.parse(systemDateAsString) ?: Date()
        } catch (e: ParseException) {
            Logger.tag(TAG).logException(e, "Failed to parse isis date: %1\$s", systemDateAsString)
            Date()
        }
    }


    /**
     * Compares all seven stored strings. systemDate is derived from systemDateAsString and is not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PortalMenuData) return false
        return crn == other.crn && gsk == other.gsk
                && baseUrl == other.baseUrl
                && systemDateAsString == other.systemDateAsString
                && menuData == other.menuData
                && logoutUrl == other.logoutUrl
                && updateTortaRenNotification == other.updateTortaRenNotification
    }

    /**
     * Folds the hashes with a multiplier of 31, over the same fields as equals, so objects that
     * are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = crn.hashCode()
        result = 31 * result + gsk.hashCode()
        result = 31 * result + baseUrl.hashCode()
        result = 31 * result + systemDateAsString.hashCode()
        result = 31 * result + menuData.hashCode()
        result = 31 * result + logoutUrl.hashCode()
        result = 31 * result + updateTortaRenNotification.hashCode()
        return result
    }

    override fun toString(): String {
        return "PortalMenuData(crn=$crn, gsk=$gsk, " +
                "baseUrl=$baseUrl, systemDateAsString=$systemDateAsString, " +
                "menuData=$menuData, logoutUrl=$logoutUrl" +
                ", updateTortaRenNotification=$updateTortaRenNotification)"
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or the fields come back
     * swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(crn)
        parcel.writeString(gsk)
        parcel.writeString(baseUrl)
        parcel.writeString(systemDateAsString)
        parcel.writeString(menuData)
        parcel.writeString(logoutUrl)
        parcel.writeString(updateTortaRenNotification)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PortalMenuData> {
            // Each !! throws if a null string is read. The fields are non-null types, so
            // writeToParcel never writes a null.
            override fun createFromParcel(parcel: Parcel) = PortalMenuData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<PortalMenuData>(size)
        }

        /**
         * This tag is used only for the systemDate parse-failure log.
         */
        private const val TAG = "SessionDataEvent"
    }
}
