/*
 * Describes one person: CRN, name, date of birth and gender, built from JSON or passed through a
 * Parcel. Name and gender write and read themselves through their own writeToParcel and CREATOR,
 * between the two plain strings, so the four reads in Creator must match the four writes one for
 * one.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.family

import android.os.Parcel
import android.os.Parcelable
import app.crm.DhsJsonObject
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral
import au.gov.welsarix.elvinor.expressplus.libs.model.json.Name

data class Person(
    val crn: String,
    val name: Name,
    val dateOfBirth: String,
    val gender: CodeLiteral
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Write order is crn, name, dateOfBirth, gender; a new field needs the matching read at the
     * same place in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(crn)
        name.writeToParcel(out, flags)
        out.writeString(dateOfBirth)
        gender.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<Person> {
        override fun createFromParcel(parcel: Parcel): Person {
            return Person(
                crn = parcel.readString() as String,
                name = Name.CREATOR.createFromParcel(parcel),
                dateOfBirth = parcel.readString() as String,
                gender = CodeLiteral.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Person?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Person> = Creator()

        fun fromJson(json: DhsJsonObject?): Person {
            // Null input gives empty strings plus whatever Name.fromJson and CodeLiteral.fromJson
            // return for null; otherwise date of birth comes through getDate and gender through
            // getCodeLiteral rather than plain getString.
            return if (json == null) Person(
                crn = "",
                name = Name.fromJson(null),
                dateOfBirth = "",
                gender = CodeLiteral.fromJson(null)
            ) else Person(
                crn = json.getString("CRN"),
                name = Name.fromJson(json.optJsonObject("NAME")),
                dateOfBirth = json.getDate("DATEOFBIRTH"),
                gender = json.getCodeLiteral("GENDER")
            )
        }
    }
}
