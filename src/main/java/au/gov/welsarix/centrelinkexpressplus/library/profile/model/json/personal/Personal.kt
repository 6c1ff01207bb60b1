/*
 * Personal holds one person's profile details and can be built from JSON or written to and
 * restored from an Android Parcel. The companion's fromJson maps upper-case JSON keys onto the
 * fields, and fromJsonString parses text first and then delegates to it. writeToParcel and
 * CREATOR.createFromParcel form a pair whose field order must stay identical, because a Parcel is
 * read back positionally.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.personal

import android.os.Parcel
import android.os.Parcelable

import au.gov.welsarix.elvinor.core.model.json.CodeLiteral
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.Name

import json.JsonObjectWrapper

import org.json.JSONException

/**
 * dateOfBirthRFC and dateOfBirth both come from the same DATEOFBIRTH key, read once through
 * readRfcDate and once through readDate.
 */
data class Personal(val name: Name,
                    val otherNames: List<String>,
                    val dateOfBirthRFC: String,
                    val dateOfBirth: String,
                    val gender: CodeLiteral,
                    val language: CodeLiteral,
                    val indigenousIndicator: CodeLiteral,
                    val relationship: Relationship,
                    val courses: Courses,
                    val inError: Boolean,
                    val southSeaIslandIndicator: Boolean,
                    val navigateToInterpreterApp: Boolean,
                    val writtenLanguage : CodeLiteral) : Parcelable {

    /**
     * Zero reports that the parcelled data carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Each nested object writes itself inline with flags 0, so adding, removing or reordering a
     * write here needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        name.writeToParcel(dest, 0)
        dest.writeStringList(otherNames)
        dest.writeString(dateOfBirthRFC)
        dest.writeString(dateOfBirth)
        gender.writeToParcel(dest, 0)
        language.writeToParcel(dest, 0)
        indigenousIndicator.writeToParcel(dest, 0)
        relationship.writeToParcel(dest, 0)
        courses.writeToParcel(dest, 0)
        // Booleans are stored as ints, so true becomes 1 and false becomes 0, and createFromParcel
        // turns any non-zero value back into true.
        dest.writeInt((if (inError) 1 else 0))
        dest.writeInt((if (southSeaIslandIndicator) 1 else 0))
        dest.writeInt((if (navigateToInterpreterApp) 1 else 0))
        // writtenLanguage is written last, after the three flag ints, and createFromParcel
        // likewise reads it last.
        writtenLanguage.writeToParcel(dest, 0)
    }

    companion object {
        // A null source yields an empty record with default values
        @Throws(JSONException::class)
        fun fromJson(json: JsonObjectWrapper?): Personal =
                if (json == null)
                    /**
                     * In the null case, every nested part is built through its own fromJson(null),
                     * strings are empty, the list is empty and all flags are false.
                     */
                    Personal(name = Name.fromJson(null),
                            otherNames = listOf(),
                            dateOfBirthRFC = "",
                            dateOfBirth = "",
                            gender = CodeLiteral.fromJson(null),
                            language = CodeLiteral.fromJson(null),
                            indigenousIndicator = CodeLiteral.fromJson(null),
                            relationship = Relationship.fromJson(null),
                            courses = Courses.fromJson(null),
                            inError = false,
                            southSeaIslandIndicator = false,
                            navigateToInterpreterApp = false,
                            writtenLanguage = CodeLiteral.fromJson(null))
                else Personal(
                        name = Name.fromJson(json.readObject("NAME")),
                        otherNames = json.readStringList("OTHERNAMES"),
                        dateOfBirthRFC = json.readRfcDate("DATEOFBIRTH"),
                        dateOfBirth = json.readDate("DATEOFBIRTH"),
                        gender = json.readCodeLiteral("GENDER"),
                        language = json.readCodeLiteral("LANGUAGE"),
                        indigenousIndicator = json.readCodeLiteral("INDIGENOUSINDICATOR"),
                        relationship = Relationship.fromJson(json.readObject("RELATIONSHIP")),
                        courses = Courses.fromJson(json.readObject("COURSES")),
                        inError = json.readBoolean("INERROR"),
                        southSeaIslandIndicator = json.readBoolean("SOUTHSEAISLANDINDICATOR"),
                        navigateToInterpreterApp = json.readBoolean("NAVGT_TO_INTRPRTR_APP"),
                        writtenLanguage = json.readCodeLiteral("WRITTEN_LANGUAGE"))

        /**
         * A null string delegates to fromJson(null); any other string is wrapped in a
         * JsonObjectWrapper, and a JSONException from parsing or reading passes to the caller.
         */
        @Throws(JSONException::class) fun fromJsonString(jsonString: String?): Personal =
                if (jsonString == null) fromJson(null)
                else fromJson(JsonObjectWrapper(jsonString))

        @JvmField
        val CREATOR: Parcelable.Creator<Personal> = object : Parcelable.Creator<Personal> {
            // Arguments are positional, so each read must line up with the matching write; the
            // three readInt calls map in turn to inError, southSeaIslandIndicator and
            // navigateToInterpreterApp, and a null list or string makes !! throw.
            override fun createFromParcel(`in`: Parcel): Personal {
                return Personal(
                        Name.CREATOR.createFromParcel(`in`),
                        `in`.createStringArrayList()!!,
                        `in`.readString()!!,
                        `in`.readString()!!,
                        CodeLiteral.CREATOR.createFromParcel(`in`),
                        CodeLiteral.CREATOR.createFromParcel(`in`),
                        CodeLiteral.CREATOR.createFromParcel(`in`),
                        Relationship.CREATOR.createFromParcel(`in`),
                        Courses.CREATOR.createFromParcel(`in`),
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        CodeLiteral.CREATOR.createFromParcel(`in`))
            }

            // The array is returned filled with nulls, so the caller fills each slot.
            override fun newArray(size: Int): Array<Personal?> = arrayOfNulls(size)
        }
    }
}
