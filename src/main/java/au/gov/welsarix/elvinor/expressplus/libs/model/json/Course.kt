/*
 * Holds one study course from JSON, with four CodeLiteral fields, start and end date strings and
 * an intend-to-study flag, and passes it through Android Parcels. fromJson turns a null object
 * into a placeholder course instead of failing. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order (the four CodeLiterals, the two dates, then the flag), because a
 * Parcel is read back in sequence with no field names.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json

import android.os.Parcel
import android.os.Parcelable
import app.crm.DhsJsonObject
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral

private const val JSON_TITLE = "TITLE"
private const val JSON_PARTICIPATION = "PARTICIPATION"
private const val JSON_EDUCATION_LEVEL = "EDUCATIONLEVEL"
private const val JSON_INSTITUTION_NAME = "INSTITUTIONNAME"
private const val JSON_START_DATE = "START_DATE"
private const val JSON_END_DATE = "END_DATE"
private const val JSON_STUDY_IND = "INTEND_TO_STUDY_IND"

data class Course(
        val title: CodeLiteral,
        val participation: CodeLiteral,
        val educationLevel: CodeLiteral,
        val institutionName: CodeLiteral,
        val startDate: String,
        val endDate: String,
        val intendToStudy: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Course> = object : Parcelable.Creator<Course> {

            // The !! on each readString holds because writeToParcel always writes the non-null
            // startDate and endDate; a parcel written in another field order would fail here or
            // hold shifted values.
            override fun createFromParcel(parcel: Parcel) = Course(
                    CodeLiteral.CREATOR.createFromParcel(parcel),
                    CodeLiteral.CREATOR.createFromParcel(parcel),
                    CodeLiteral.CREATOR.createFromParcel(parcel),
                    CodeLiteral.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Course>(size)
        }

        fun fromJson(json: DhsJsonObject?): Course {
            if (json == null) {
                // With no JSON object, every CodeLiteral comes from CodeLiteral.fromJson(null),
                // the dates are empty strings and intendToStudy is false, so callers always get a
                // non-null Course.
                return Course(
                        CodeLiteral.fromJson(null),
                        CodeLiteral.fromJson(null),
                        CodeLiteral.fromJson(null),
                        CodeLiteral.fromJson(null),
                        "",
                        "",
                        false
                )
            } else {
                // Missing date keys become empty strings, so startDate and endDate are never null
                // and stay safe to write to the parcel.
                return Course(
                        json.getCodeLiteral(JSON_TITLE),
                        json.getCodeLiteral(JSON_PARTICIPATION),
                        json.getCodeLiteral(JSON_EDUCATION_LEVEL),
                        json.getCodeLiteral(JSON_INSTITUTION_NAME),
                        json.getStringOrDefault(JSON_START_DATE, ""),
                        json.getStringOrDefault(JSON_END_DATE, ""),
                        json.getBoolean(JSON_STUDY_IND)
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        title.writeToParcel(out, flags)
        participation.writeToParcel(out, flags)
        educationLevel.writeToParcel(out, flags)
        institutionName.writeToParcel(out, flags)
        out.writeString(startDate)
        out.writeString(endDate)
        // The flag is stored as an int, 1 for true and 0 for false; createFromParcel treats any
        // non-zero value as true.
        out.writeInt(if (intendToStudy) 1 else 0)
    }
}
