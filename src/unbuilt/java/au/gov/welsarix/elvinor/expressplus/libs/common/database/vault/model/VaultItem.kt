/*
 * Holds one vault record and makes it Parcelable. writeToParcel writes the fields in a fixed
 * order, and Creator reads them back in that same order. The enums travel as their names and the
 * date as a Serializable. getStatusCamelCase turns the status enum name into a display label.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VaultItem(var id: Long = 0,
                var title: String? = null,
                var date: Date,
                var status: VaultDBHelper.Status,
                var type: VaultDBHelper.Type,
                var filePath: String? = null,
                var whom: String? = null,
                var letterId: String? = null) : Parcelable {

    /**
     * A status name such as NEW_ITEM becomes New_item: only the first letter stays upper case, and
     * underscores are kept.
     */
    fun getStatusCamelCase(): String {
        return if (TextUtils.isEmpty(status.name)) {
            if (type == VaultDBHelper.Type.DOCUMENT) "My Statements" else "My Letters"
        } else {
            convertUpperCaseToCamel(status.name)
        }
    }

    /**
     * Locale.ENGLISH keeps the lowercasing independent of the device locale. A null or empty input
     * gives an empty string.
     */
    private fun convertUpperCaseToCamel(uppercaseWord: String?): String =
        if (uppercaseWord != null && uppercaseWord.isNotEmpty()) uppercaseWord.first() + uppercaseWord.substring(1).lowercase(Locale.ENGLISH) else ""



    /**
     * The write order must match createFromParcel exactly, so a new field has to be added at the
     * same position in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeSerializable(date)
        out.writeString(status.name)
        out.writeString(type.name)
        out.writeString(filePath)
        out.writeString(whom)
        out.writeString(letterId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VaultItem> = Creator()

        /**
         * The day-month-year date format shared for vault item dates
         */
        @JvmField
        val DATE_FORMAT: SimpleDateFormat = DateFormats.SDF_DD_MMM_YYYY
    }

    class Creator : Parcelable.Creator<VaultItem> {
        override fun createFromParcel(parcel: Parcel): VaultItem {
            return VaultItem(
                parcel.readLong(),
                parcel.readString(),
                parcel.readSerializable() as Date,
                VaultDBHelper.Status.valueOf(parcel.readString()!!),
                VaultDBHelper.Type.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VaultItem?> {
            return arrayOfNulls(size)
        }
    }
}
