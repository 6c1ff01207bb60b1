/*
 * Holds a person's name read from a JSON object and carries it across Android Parcels. fromJson
 * reads the FIRSTNAME, MIDDLENAME, LASTNAME, INERROR and TITLE keys. getName and toModelName
 * derive a display string and the other model Name from the same fields. The CREATOR rebuilds
 * instances through the private Parcel constructor, so that constructor and writeToParcel must
 * keep one shared field order, with the title's CodeLiteral last.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json

import android.os.Parcel
import android.os.Parcelable
import app.crm.CrmJsonParser
import app.crm.DhsJsonObject
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral

@Suppress("UNUSED")
data class Name(
        val firstName: String,
        val middleName: String,
        val lastName: String,
        val inError: String,
        val title: CodeLiteral) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Name> = object : Parcelable.Creator<Name> {
            override fun createFromParcel(parcel: Parcel): Name =
                    Name(parcel)

            override fun newArray(size: Int): Array<Name?> =
                    arrayOfNulls(size)
        }

        @JvmStatic
        fun fromJson(json: DhsJsonObject?): Name {
            // A null object gives empty strings and whatever CodeLiteral.fromJson returns for
            // null, so callers get a Name instead of a null check.
            if (json == null) return Name("", "", "", "", CodeLiteral.fromJson(null))
            return Name(firstName = json.getString("FIRSTNAME"),
                    middleName = json.getString("MIDDLENAME"),
                    lastName = json.getString("LASTNAME"),
                    inError = json.getString("INERROR"),
                    title = json.getCodeLiteral("TITLE"))
        }
    }

    /**
     * The order of the arguments sets the order of the parts handed to joinNonEmpty: title
     * literal, first, middle, then last name. inError takes no part.
     */
    fun getName() = CrmJsonParser.joinNonEmpty(
            title.literal,
            firstName,
            middleName,
            lastName)

    /**
     * Maps lastName onto surname and passes the title's literal, not its code. inError is dropped.
     */
    fun toModelName() = au.gov.welsarix.elvinor.expressplus.libs.model.Name(
            title = title.literal,
            surname = lastName,
            firstName = firstName,
            middleName = middleName
    )

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing either side alone
     * shifts every later field.
     */
    private constructor(parcel: Parcel) : this(
            firstName = parcel.readString(),
            middleName = parcel.readString(),
            lastName = parcel.readString(),
            inError = parcel.readString(),
            title = CodeLiteral.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(middleName)
        out.writeString(lastName)
        out.writeString(inError)
        // The title's own writer must stay last, matching CodeLiteral.CREATOR at the end of the
        // Parcel constructor.
        title.writeToParcel(out, flags)
    }

}
