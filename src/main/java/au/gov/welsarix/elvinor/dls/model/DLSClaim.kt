/*
 * Holds a claim's identifiers and document category, plus a second set of reference fields, and
 * passes them between Android components as a Parcelable. The parcel constructor reads the fields
 * in exactly the order that writeToParcel writes them. CREATOR is the entry point Android uses to
 * rebuild an instance from a parcel.
 */
package au.gov.welsarix.elvinor.dls.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class DLSClaim : Parcelable {
    var claimGuid: String? = null
    var claimId: String? = null
    var docId: String? = null
    var docCategory: String? = null
    var docCategoryTitle: String? = null
    /**
     * The private setter lets outside code only read this flag. Within the class, only the parcel
     * constructor assigns it, from an int where 1 means true.
     */
    var isShowClaimID = true
        private set

    /** The script flow's claim reference (carer review: uuid, client, document or claim type, direction, notes). */
    var uuid: String? = null
    var clientId: String? = null
    var docOrClaimType: String? = null
    var direction: String? = null
    var notes: String? = null

    /**
     * Leaves every field null and the flag true, for callers that set properties afterwards.
     */
    constructor() {}
    /**
     * Leaves claimGuid and all reference fields null.
     */
    constructor(claimId: String, docId: String, docCategory: String, docCategoryTitle: String) {
        this.claimId = claimId
        this.docId = docId
        this.docCategory = docCategory
        this.docCategoryTitle = docCategoryTitle
    }

    constructor(claimGuid: String, claimId: String, docId: String,
                docCategory: String, docCategoryTitle: String) {
        this.claimGuid = claimGuid
        this.claimId = claimId
        this.docId = docId
        this.docCategory = docCategory
        this.docCategoryTitle = docCategoryTitle
    }

    /**
     * Reads eleven values in the same sequence that writeToParcel writes them. Adding, moving or
     * removing a field on only one side would shift every later read onto the wrong value.
     */
    private constructor(`in`: Parcel) {
        claimGuid = `in`.readString()
        claimId = `in`.readString()
        docId = `in`.readString()
        docCategory = `in`.readString()
        docCategoryTitle = `in`.readString()
        isShowClaimID = `in`.readInt() == 1
        uuid = `in`.readString()
        clientId = `in`.readString()
        docOrClaimType = `in`.readString()
        direction = `in`.readString()
        notes = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(claimGuid)
        dest.writeString(claimId)
        dest.writeString(docId)
        dest.writeString(docCategory)
        dest.writeString(docCategoryTitle)
        // The flag travels as an int, 1 for true and 0 for false, to match the == 1 check on the
        // read side.
        dest.writeInt(if (isShowClaimID) 1 else 0)
        dest.writeString(uuid)
        dest.writeString(clientId)
        dest.writeString(docOrClaimType)
        dest.writeString(direction)
        dest.writeString(notes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DLSClaim> = object : Parcelable.Creator<DLSClaim> {
            override fun createFromParcel(`in`: Parcel): DLSClaim {
                return DLSClaim(`in`)
            }

            override fun newArray(size: Int): Array<DLSClaim?> {
                return arrayOfNulls(size)
            }
        }
    }
}
