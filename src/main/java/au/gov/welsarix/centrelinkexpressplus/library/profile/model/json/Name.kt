/*
 * Models a name read from a JSON object whose keys follow the XML layout shown below, and stores
 * it in Android Parcels. fromJson maps FIRSTNAME, MIDDLENAME, LASTNAME, INERROR and TITLE into
 * fields. The display string and the portal model's name are both derived from these fields.
 * writeToParcel and Creator share one field order: four strings and then the title.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json

import android.os.Parcel
import android.os.Parcelable

import au.gov.welsarix.elvinor.core.model.json.CodeLiteral

import app.common.base.data.kit.json.util.Core
import json.JsonObjectWrapper

import kotlin.jvm.JvmStatic

import org.json.JSONException

/**
 * ...
 * ...
 *      <NAME>
 *          <FIRSTNAME/>
 *          <INERROR>N</INERROR>
 *          <LASTNAME/>
 *          <MIDDLENAME/>
 *          <TITLE>
 *              <CODE>E</CODE>
 *              <DATAINERROR>N</DATAINERROR>
 *              <LITERAL>Empty code</LITERAL>
 *          </TITLE>
 *      </NAME>
 */
data class Name(
    val firstName:String,
    val middleName:String,
    val lastName:String,
    val inError:String,
    val title:CodeLiteral
):Parcelable {
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        @Suppress("UsePropertyAccessSyntax")
        fun fromJson(json:JsonObjectWrapper ?):Name =
            if(json == null)
                /**
                 * A null object does not throw; it yields four empty strings and whatever title
                 * CodeLiteral.fromJson builds for null input.
                 */
                Name("", "", "", "", CodeLiteral.fromJson(null))
            else
                Name(
                    json.readString("FIRSTNAME"),
                    json.readString("MIDDLENAME"),
                    json.readString("LASTNAME"),
                    json.readString("INERROR"),
                    json.readCodeLiteral("TITLE")
                )
        @JvmField val CREATOR:Parcelable.Creator<Name> = Creator()
    }

    /**
     * Computed on each access from the title's literal and the three name parts, so it always
     * reflects the current fields.
     */
    val name:String get() = Core.fullName(title.literal, firstName, middleName, lastName)

    /**
     * Converts this name to the portal model's name.
     */
    fun toPortalModelName() =
        au.gov.welsarix.centrelinkexpressplus.library.portal.model.Name(
            title = title.literal,
            surname = lastName,
            firstName = firstName,
            secondName = middleName
        )

    override fun describeContents():Int = 0

    /**
     * The strings are written in field order, with the title last; createFromParcel must read them
     * in this same sequence.
     */
    override fun writeToParcel(dest:Parcel, flags:Int) {
        dest.writeString(firstName)
        dest.writeString(middleName)
        dest.writeString(lastName)
        dest.writeString(inError)
        title.writeToParcel(dest, 0)
    }

    class Creator:Parcelable.Creator<Name> {
        /**
         * Each `!!` throws if a null string is read. Round trips from writeToParcel succeed
         * because all four fields are non-null Strings.
         */
        override fun createFromParcel(source:Parcel) = Name(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            CodeLiteral.CREATOR.createFromParcel(source)
        )

        override fun newArray(size:Int) = arrayOfNulls<Name>(size)
    }
}
