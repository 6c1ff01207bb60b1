/*
 * Holds a person's relationship record: a status code with its literal, the partner's name and
 * CRN, and three flags. It is built from a JSON wrapper through fromJson and travels between
 * Android components as a Parcelable. The field order in writeToParcel must match the order
 * Creator reads them back. Whether someone is partnered depends only on the status code.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.personal

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import json.JsonObjectWrapper
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.Name
import org.json.JSONException
import java.util.Locale

data class Relationship(
    val status: CodeLiteral,
    val partnerName: Name,
    val canEnquireOnPartner: Boolean,
    val partnerCrn: String,
    val partnerCanEnquire: Boolean,
    val inError: Boolean
) : Parcelable {

    fun getDisplayText(default: String): String {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing literal falls back to
        // the caller's default.
        return if (!TextUtils.isEmpty(status.literal))
            status.literal else default
    }

    val partnerCrnForDisplay: String
        get() {
            // Only a 10-character value is grouped as 3-3-4; for example " abc1234567 " becomes
            // "ABC1234567" and then "ABC 123 4567". Any other length is returned trimmed and
            // uppercased but not spaced.
            val crnStripped = partnerCrn.trim().uppercase(Locale.ENGLISH)
            if (crnStripped.length != 10) {
                return crnStripped
            }
            return (crnStripped.substring(0, 3) + " "
                    + crnStripped.substring(3, 6)
                    + " " + crnStripped.substring(6))
        }

    /** Determine if the person recorded is partnered. */
    fun isPartnered(): Boolean {
        // The match ignores case, so "mar" counts as partnered. A null or unknown code matches
        // nothing, so isSingle reports true.
        return DEFACTO_CODE.equals(status.code, true) ||
                MARRIED_CODE.equals(status.code, true) ||
                REGISTERED_CODE.equals(status.code, true)
    }

    /** Determine if the person recorded is single. */
    fun isSingle(): Boolean {
        return !isPartnered()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0 ints. Creator reads them in this same sequence, so
        // reordering either side corrupts every later field.
        status.writeToParcel(dest, 0)
        partnerName.writeToParcel(dest, 0)
        dest.writeInt(if (canEnquireOnPartner) 1 else 0)
        dest.writeString(partnerCrn)
        dest.writeInt(if (partnerCanEnquire) 1 else 0)
        dest.writeInt(if (inError) 1 else 0)
    }

    class Creator : Parcelable.Creator<Relationship> {
        override fun createFromParcel(input: Parcel): Relationship {
            return Relationship(
                CodeLiteral.CREATOR.createFromParcel(input),
                Name.CREATOR.createFromParcel(input),
                input.readInt() != 0,
                input.readString() ?: "",
                input.readInt() != 0,
                input.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Relationship?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val DEFACTO_CODE = "DEF"
        private const val MARRIED_CODE = "MAR"
        private const val REGISTERED_CODE = "REG"

        @JvmField
        val CREATOR: Parcelable.Creator<Relationship> = Creator()

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(json: JsonObjectWrapper?): Relationship {
            return if (null == json) {
                // With no JSON, this builds a placeholder with a blank CRN and all flags false.
                Relationship(CodeLiteral.fromJson(null), Name.fromJson(null), false, "", false, false)
            } else {
                Relationship(
                    json.getCodeLiteral("RELATIONSHIPSTATUS"),
                    Name.fromJson(json.getName("PARTNERNAME")),
                    json.getBoolean("CANENQUIREONPARTNER"),
                    json.getString("PARTNERCRN"),
                    json.getBoolean("PARTNERCANENQUIRE"),
                    json.getBoolean("INERROR")
                )
            }
        }
    }
}
