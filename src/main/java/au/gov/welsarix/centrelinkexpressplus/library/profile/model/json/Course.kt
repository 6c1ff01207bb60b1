/*
 * Models a study course with four code literals, two date strings and an intent-to-study flag,
 * built from a JsonObjectWrapper or passed through a Parcel. writeToParcel and CREATOR must agree
 * on field order: the four literals, the start date, the end date, then the flag as an int.
 * fromJson maps a null wrapper to a Course made of CodeLiteral.fromJson(null) literals, empty
 * dates and false.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json

import android.os.Parcel
import android.os.Parcelable

import au.gov.welsarix.elvinor.core.model.json.CodeLiteral

import json.JsonObjectWrapper

data class Course(
    val title: CodeLiteral,
    val participation: CodeLiteral,
    val educationLevel: CodeLiteral,
    val institutionName: CodeLiteral,
    val startDate: String,
    val endDate: String,
    val intendToStudy: Boolean,
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        title.writeToParcel(this, 0)
        participation.writeToParcel(this, 0)
        educationLevel.writeToParcel(this, 0)
        institutionName.writeToParcel(this, 0)
        writeString(startDate)
        writeString(endDate)
        // Writes the flag as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if(intendToStudy) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Course> {
            override fun createFromParcel(src: Parcel) = with(src) {

                Course(
                    title = CodeLiteral.CREATOR.createFromParcel(this),
                    participation = CodeLiteral.CREATOR.createFromParcel(this),
                    educationLevel = CodeLiteral.CREATOR.createFromParcel(this),
                    institutionName = CodeLiteral.CREATOR.createFromParcel(this),
                    startDate = readString()!!,
                    endDate = readString()!!,
                    intendToStudy = readInt() != 0,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Course>(size)
        }

        fun fromJson(json: JsonObjectWrapper?): Course = if(json == null) Course(CodeLiteral.fromJson(null), CodeLiteral.fromJson(null),
            CodeLiteral.fromJson(null), CodeLiteral.fromJson(null), "", "", false)
            else with(json){
                Course(
                    title = getCodeLiteral("TITLE"),
                    participation = getCodeLiteral("PARTICIPATION"),
                    educationLevel = getCodeLiteral("EDUCATIONLEVEL"),
                    institutionName = getCodeLiteral("INSTITUTIONNAME"),
                    startDate = getString("START_DATE"),
                    endDate = getString("END_DATE"),
                    intendToStudy = getBoolean("INTEND_TO_STUDY_IND")
                )
            }
    }
}
