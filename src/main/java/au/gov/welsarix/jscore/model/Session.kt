/*
 * Holds the customer session values handed to the script layer and carried between Android
 * components as a Parcelable. asMap exposes only the four string fields, leaving out remoteConfig.
 * The date getters parse systemDate as yyyy-MM-dd and use the current time when parsing fails or
 * gives null. The private Parcel constructor reads the fields in the same order writeToParcel
 * writes them.
 */
package au.gov.welsarix.jscore.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class Session constructor(
    val customerId: String,
    val gsk: String,
    val baseUrl: String,
    val systemDate: String,
    val remoteConfig: RemoteConfig
) : Parcelable {

    fun asMap(): Map<String, Any> = mapOf(
            "customerId" to customerId,
            "gsk" to gsk,
            "baseUrl" to baseUrl,
            "systemDate" to systemDate
        )

    /**
     * The slash is appended unconditionally, so a baseUrl that already ends in one gives two.
     */
    val baseUrlWithTrailingSlash: String
        get() = "$baseUrl/"

    /**
     * Milliseconds since the epoch for midnight of systemDate in the device's default time zone,
     * or for the current time when parsing fails.
     */
    val systemDateLong: Long
        get() {
            return systemDateObject.time
        }

    val systemDateObject: Date
        get() {
            return try {
                // A new formatter on each access means no SimpleDateFormat is shared, since that
                // class is not thread-safe; Locale.ENGLISH keeps parsing independent of the device
                // locale.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                // Parsing stops after the date, so any trailing text is ignored.
                simpleDateFormat.parse(systemDate) ?: Date()
            } catch (e: ParseException) {
                Logger.tag("Session").error(e, "Failed to parse isis date: %1\$s", systemDate)
                Date()
            }
        }

    /**
     * The !! fail with a NullPointerException if a string was written as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        RemoteConfig.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(customerId)
        dest.writeString(gsk)
        dest.writeString(baseUrl)
        dest.writeString(systemDate)
        // RemoteConfig goes last, matching its read through RemoteConfig.CREATOR in the private
        // constructor.
        remoteConfig.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Session> = object : Parcelable.Creator<Session> {
            override fun createFromParcel(parcel: Parcel): Session {
                return Session(parcel)
            }

            override fun newArray(size: Int): Array<Session?> {
                return Array(size) { null }
            }
        }
    }
}
