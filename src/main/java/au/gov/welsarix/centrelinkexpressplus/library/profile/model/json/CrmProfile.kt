/*
 * Holds a profile made of personal, family, contact and finance sections plus a list of benefits,
 * and writes it to and reads it from an Android Parcel. writeToParcel delegates each section in a
 * fixed order, then writes the benefit count followed by each benefit. Creator reads the same
 * items in that exact order, so any change to one side must be made on the other.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json

import android.os.Parcel
import android.os.Parcelable

import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.contact.Contact
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.family.Family
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.Finances
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.personal.Personal

data class CrmProfile(
    val personal:Personal,
    val family:Family,
    val contact:Contact,
    val finances:Finances,
    val benefits:List<Benefit>
): Parcelable {
    companion object {
        @JvmField val CREATOR:Parcelable.Creator<CrmProfile> = Creator()
    }

    override fun describeContents():Int = 0

    override fun writeToParcel(dest:Parcel, flags:Int) {
        personal.writeToParcel(dest, 0)
        family.writeToParcel(dest, 0)
        contact.writeToParcel(dest, 0)
        finances.writeToParcel(dest, 0)
        // The count is written ahead of the benefits so that createFromParcel knows how many to
        // read; an empty list writes 0.
        dest.writeInt(benefits.size)
        benefits.forEach{ it.writeToParcel(dest, 0) }
    }

    class Creator:Parcelable.Creator<CrmProfile> {
        override fun createFromParcel(source:Parcel):CrmProfile {
            val personal = Personal.CREATOR.createFromParcel(source)
            val family = Family.CREATOR.createFromParcel(source)
            val contact = Contact.CREATOR.createFromParcel(source)
            val finances = Finances.CREATOR.createFromParcel(source)
            val benefits:MutableList<Benefit> = mutableListOf()
            // The loop runs `size` times: a count of 3 reads three benefits, and a count of 0 (or
            // below) reads none, leaving an empty list.
            source.readInt().also { size ->
                repeat((0 until size).count()) {
                    benefits.add(Benefit.CREATOR.createFromParcel(source))
                }
            }

            // The sections were read in the same order writeToParcel wrote them, which the
            // Parcel's sequential format requires.
            return CrmProfile(personal, family, contact, finances, benefits)
        }

        override fun newArray(size:Int):Array<CrmProfile?> = arrayOfNulls(size)
    }
}
