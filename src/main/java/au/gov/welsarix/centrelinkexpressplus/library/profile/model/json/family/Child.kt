/*
 * Holds one child's profile record and converts it two ways: from a JSON object through the
 * companion's fromJson, and to and from an Android Parcel through writeToParcel and the nested
 * Creator. fromJson reads each field from a fixed upper-case key and turns the COURSES and
 * IMU_SERVICE_STATUS arrays into lists through two private helpers. The Parcel form has no keys,
 * so writeToParcel and createFromParcel must handle the fields in exactly the same order. A null
 * JSON object yields a placeholder child instead of an exception.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.family

import android.os.Parcel
import android.os.Parcelable
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.Course
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.Name
import org.json.JSONException
import json.JsonArrayWrapper
import json.JsonObjectWrapper

/**
 * [Parcelable] data object describing a single child, built from a [JsonObjectWrapper].
 */
data class Child(
    val crn: String,
    val name: Name,
    val dateOfBirth: String,
    val gender: CodeLiteral,
    val immunisationStatus: CodeLiteral,
    val healthStartStatus: CodeLiteral,
    val courseList: List<Course>,
    val completedYear12: Boolean,
    val exemptFromStudy: Boolean,
    val inError: Boolean,
    val imuServiceStatusList: List<ImuServiceStatus>,
    val imuChildCrn: String,
    val ccsPercent: Double,
    val ccsEligibleChildCareHours: Int,
    val hasNotMetImmunisationRequirements: Boolean
) : Parcelable {

    /**
     * Field order here is the Parcel format; createFromParcel reads the same sequence, so a new
     * field must go in the same position in both or every later value is read into the wrong
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(crn)
        name.writeToParcel(parcel, 0)
        parcel.writeString(dateOfBirth)
        gender.writeToParcel(parcel, 0)
        immunisationStatus.writeToParcel(parcel, 0)
        healthStartStatus.writeToParcel(parcel, 0)
        // The count comes first so the reader knows how many Course payloads follow; two courses
        // write 2 and then two Course records.
        parcel.writeInt(courseList.size)
        for (course in courseList) {
            course.writeToParcel(parcel, 0)
        }
        // Booleans are stored as 1 or 0 and read back with != 0, so any nonzero int becomes true.
        parcel.writeInt(if (completedYear12) 1 else 0)
        parcel.writeInt(if (exemptFromStudy) 1 else 0)
        parcel.writeInt(if (inError) 1 else 0)
        // Same count-then-items layout as the course list, read back by the second MutableList in
        // createFromParcel.
        parcel.writeInt(imuServiceStatusList.size)
        for (imuServiceStatus in imuServiceStatusList) {
            imuServiceStatus.writeToParcel(parcel, 0)
        }
        parcel.writeString(imuChildCrn)
        parcel.writeDouble(ccsPercent)
        parcel.writeInt(ccsEligibleChildCareHours)
        parcel.writeInt(if (hasNotMetImmunisationRequirements) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the values in the order writeToParcel wrote them. Each readString result is forced
     * with !!, so a null string in the Parcel throws NullPointerException.
     */
    class Creator : Parcelable.Creator<Child> {
        override fun createFromParcel(parcel: Parcel): Child {
            return Child(
                parcel.readString()!!,
                Name.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                CodeLiteral.CREATOR.createFromParcel(parcel),
                CodeLiteral.CREATOR.createFromParcel(parcel),
                CodeLiteral.CREATOR.createFromParcel(parcel),
                MutableList(parcel.readInt()) { Course.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                MutableList(parcel.readInt()) { ImuServiceStatus.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns a null-filled array for Android's Parcelable array handling.
         */
        override fun newArray(size: Int): Array<Child?> {
            return arrayOfNulls(size)
        }
    }

    @SuppressWarnings(
        "detekt.LongMethod",
        "detekt.MaxLineLength",
        "detekt.ForbiddenComment"
    )
    companion object {

        @Throws(JSONException::class)
        fun fromJson(jsonObject: JsonObjectWrapper?): Child {
            // A null object gives a child with empty strings, zero numbers, false flags, empty
            // lists and nested values from their own fromJson(null). Otherwise each field comes
            // from its named key, and a JSONException from any read escapes to the caller.
            return when (jsonObject) {
                null -> Child(
                    crn = "",
                    name = Name.fromJson(null),
                    dateOfBirth = "",
                    gender = CodeLiteral.fromJson(null),
                    immunisationStatus = CodeLiteral.fromJson(null),
                    healthStartStatus = CodeLiteral.fromJson(null),
                    courseList = emptyList(),
                    completedYear12 = false,
                    exemptFromStudy = false,
                    inError = false,
                    imuServiceStatusList = emptyList(),
                    imuChildCrn = "",
                    ccsPercent = 0.0,
                    ccsEligibleChildCareHours = 0,
                    hasNotMetImmunisationRequirements = false
                )

                else -> Child(
                    crn = jsonObject.getString("CRN"),
                    name = Name.fromJson(jsonObject.getJsonObject("NAME")),
                    dateOfBirth = jsonObject.getDateString("DATEOFBIRTH"),
                    gender = jsonObject.getCodeLiteral("GENDER"),
                    immunisationStatus = jsonObject.getCodeLiteral("IMMUNISATIONSTATUS"),
                    healthStartStatus = jsonObject.getCodeLiteral("HEALTHSTARTSTATUS"),
                    courseList = convertJsonArrayToCourseList(jsonObject.getJsonArray("COURSES")),
                    completedYear12 = jsonObject.getBoolean("COMPLETEDYEAR12"),
                    exemptFromStudy = jsonObject.getBoolean("EXEMPTFROMSTUDY"),
                    inError = jsonObject.getBoolean("INERROR"),
                    imuServiceStatusList =
                        convertJsonArrayToImuServiceStatusList(jsonObject.getJsonArray("IMU_SERVICE_STATUS")),
                    imuChildCrn = jsonObject.getString("IMU_CHILD_CRN"),
                    ccsPercent = jsonObject.getDouble("CCSPERCENT"),
                    ccsEligibleChildCareHours = jsonObject.getInt("CCS_ELIG_CHILD_CARE_HOURS"),
                    hasNotMetImmunisationRequirements = jsonObject.getBoolean("HAS_NOT_MET_IMMU_REQ")
                )
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Child> = Creator()

        /**
         * A null array gives an empty list. Otherwise index 0 up to length minus 1 is parsed in
         * order into a new list, then copied to a read-only list, so the order of the JSON array
         * is kept.
         */
        @Throws(JSONException::class)
        private fun convertJsonArrayToCourseList(jsonArray: JsonArrayWrapper?): List<Course> {
            return when (jsonArray) {
                null -> emptyList()
                else -> MutableList(jsonArray.length()) { index ->
                    Course.fromJson(jsonArray.getJsonObject(index))
                }.toList()
            }
        }

        /**
         * [JsonArrayWrapper] of IMU_SERVICE_STATUS to [List] of [ImuServiceStatus]s.
         */
        private fun convertJsonArrayToImuServiceStatusList(jsonArray: JsonArrayWrapper?) = when (jsonArray) {
            // Same null and order rules as the course helper, but each element is parsed by
            // ImuServiceStatus.fromJson.
            null -> emptyList()
            else -> MutableList(jsonArray.length()) { index ->
                ImuServiceStatus.fromJson(jsonArray.getJsonObject(index))
            }.toList()
        }
    }
}
