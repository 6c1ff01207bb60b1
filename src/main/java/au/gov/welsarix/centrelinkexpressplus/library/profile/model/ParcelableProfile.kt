/*
 * Carries an IsamContext, an optional CrmProfile and a list of benefit names through Android
 * parcels. writeToParcel and CREATOR must keep the same order: first the context, then a presence
 * int and the profile, then the string list.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import android.os.Parcel
import android.os.Parcelable

import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.CrmProfile
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext

data class ParcelableProfile(
    val isamContext: IsamContext,
    val crmProfile: CrmProfile?,
    val benefits: List<String>,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        isamContext.writeToParcel(this, 0)
        // A 0 or 1 marker comes before the nullable profile, so the reader knows whether a
        // CrmProfile follows.
        if(crmProfile == null) writeInt(0) else {
            writeInt(1)
            crmProfile.writeToParcel(this, 0)
        }
        dest.writeStringList(benefits)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ParcelableProfile> {
            override fun createFromParcel(src: Parcel) = with(src) {
                ParcelableProfile(
                    IsamContext.CREATOR.createFromParcel(this),
                    if(readInt() != 0) CrmProfile.CREATOR.createFromParcel(this)
                    else null,
                    createStringArrayList()
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<ParcelableProfile>(size)
        }
    }
}
