/*
 * Represents one person record, parsed from a JSON wrapper and passed through Android parcels.
 * fromJson reads CRN, NAME, DATEOFBIRTH and GENDER, handing the name to Name and the gender to the
 * wrapper's code-literal helper. A null wrapper gives empty strings, plus a Name and a CodeLiteral
 * built from null. The parcel form is a fixed sequence of crn, the nested name, dateOfBirth and
 * then the nested gender, and CREATOR reads it back in that order.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.family

import android.os.Parcel
import android.os.Parcelable

import au.gov.welsarix.elvinor.core.model.json.CodeLiteral
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.Name

import json.JsonObjectWrapper
import org.json.JSONException

data class Person(val crn: String, val name: Name, val dateOfBirth: String, val gender: CodeLiteral) : Parcelable {

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JsonObjectWrapper?): Person {
            return if (json == null) {
                Person(
                    crn = "",
                    name = Name.fromJson(null),
                    dateOfBirth = "",
                    gender = CodeLiteral.fromJson(null)
                )
            } else {
                Person(
                    crn = json.optString("CRN"),
                    name = Name.fromJson(json.optJsonObject("NAME")),
                    dateOfBirth = json.optDateString("DATEOFBIRTH"),
                    gender = json.optCodeLiteral("GENDER")
                )
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Person> {
            override fun createFromParcel(source: Parcel) = Person(
                crn = source.readString(),
                name = Name.CREATOR.createFromParcel(source),
                dateOfBirth = source.readString(),
                gender = CodeLiteral.CREATOR.createFromParcel(source))

            override fun newArray(size: Int) = arrayOfNulls<Person>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(crn)
        name.writeToParcel(this, 0)
        writeString(dateOfBirth)
        gender.writeToParcel(this, 0)
    }
}
