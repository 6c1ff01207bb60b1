/*
 * Bundles a crn, gsk and base URL with an optional vault item, claim, task, picture count and PDF
 * flag, and passes them between components as a Parcelable. updateVaultItem either creates the
 * vault item or overwrites the existing one in place. writeToParcel and DLSModelCreator must agree
 * on field order. The nested vault item and claim are written as parcelables and read back with
 * this class's class loader.
 */
package au.gov.welsarix.elvinor.dls.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import java.util.Date
import kotlin.jvm.JvmField

@Keep
class DLSModel(val crn: String, val gsk: String, val baseUrl: String, var vaultItem: VaultItem? = null,
               var claim : DLSClaim? = null, var task: String? = null, var noOfPictures: Int = 0, var isPdf: Boolean = false) : Parcelable {

    /**
     * Starts with no vault item, claim or task, zero pictures and isPdf false.
     */
    constructor(crn: String, gsk: String, baseUrl: String) : this(crn, gsk, baseUrl, null, null, null, 0, false)

    /**
     * Creates a VaultItem on first use and afterwards mutates that same instance, so any holder of
     * the earlier reference sees the new path, date, status and type.
     */
    fun updateVaultItem(filePath: String, date: Date, status: VaultDBHelper.Status, type: VaultDBHelper.Type) {
        if (vaultItem == null) {
            vaultItem = VaultItem(date = date, status = status, type = type, filePath = filePath)
        } else {
            this.vaultItem?.apply {
                this.filePath = filePath
                this.date = date
                this.status = status
                this.type = type
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(crn)
        dest.writeString(gsk)
        dest.writeString(baseUrl)
        // A null vault item or claim is written as null and read back as null.
        dest.writeParcelable(vaultItem,flags)
        dest.writeParcelable(claim,flags)
        dest.writeString(task)
        dest.writeInt(noOfPictures)
        dest.writeInt(if (isPdf) 1 else 0)
    }

    class DLSModelCreator : Parcelable.Creator<DLSModel> {

        override fun createFromParcel(source: Parcel): DLSModel {
            // The first three reads use !! because the constructor needs non-null strings, so a
            // null crn, gsk or baseUrl in the parcel throws here. The last int rebuilds isPdf,
            // with any non-zero value meaning true.
            return DLSModel(source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readParcelable(DLSModel::class.java.classLoader),
                    source.readParcelable(DLSModel::class.java.classLoader),
                    source.readString(), source.readInt(), source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DLSModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DLSModel> = DLSModelCreator()
    }
}
