/*
 * Holds one child's record and moves it between two forms: a DhsJsonObject read by fromJson, and
 * an Android Parcel written by writeToParcel and read back by Creator. The parcel layout is purely
 * positional, so the write order in writeToParcel and the read order in createFromParcel must
 * match field for field, and adding or reordering a field means changing both. Nested Name,
 * CodeLiteral, Course and ImuServiceStatus values are written by their own writeToParcel and
 * rebuilt through their own CREATOR objects. Each list is preceded by its element count.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.family

import android.os.Parcel
import android.os.Parcelable
import app.crm.DhsJsonArray
import app.crm.DhsJsonObject
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral
import au.gov.welsarix.elvinor.expressplus.libs.model.json.Course
import au.gov.welsarix.elvinor.expressplus.libs.model.json.Name

/**
 * The Child.kt class represents a Child
 */
data class Child(val crn: String, val name: Name, val dateOfBirth: String, val gender: CodeLiteral,
                 val immunisationStatus: CodeLiteral, val healthStartStatus: CodeLiteral,
                 val courseList: List<Course>, val completedYear12: Boolean, val exemptFromStudy: Boolean,
                 val inError: Boolean, val imuServiceStatusList: List<ImuServiceStatus>, val imuChildCrn: String,
                 val ccsPercent: Double, val ccsEligibleChildCareHours: Int,
                 val hasNotMetImmunisationRequirements: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order with no keys or tags. createFromParcel depends on
     * exactly this sequence, so any mismatch makes every later read land on the wrong data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(crn)
        name.writeToParcel(out, flags)
        out.writeString(dateOfBirth)
        gender.writeToParcel(out, flags)
        immunisationStatus.writeToParcel(out, flags)
        healthStartStatus.writeToParcel(out, flags)
        // The count goes before the elements so the reader knows how many Course records to
        // consume. For two courses the parcel holds the int 2 followed by two Course records.
        out.writeInt(courseList.size)
        for (course: Course in courseList) {
            course.writeToParcel(out, flags)
        }
        // Booleans are stored as the ints 1 or 0, and the reader turns any nonzero value back into
        // true.
        out.writeInt(if (completedYear12) 1 else 0)
        out.writeInt(if (exemptFromStudy) 1 else 0)
        out.writeInt(if (inError) 1 else 0)
        out.writeInt(imuServiceStatusList.size)
        for (imuServiceStatus: ImuServiceStatus in imuServiceStatusList) {
            imuServiceStatus.writeToParcel(out, flags)
        }
        out.writeString(imuChildCrn)
        out.writeDouble(ccsPercent)
        out.writeInt(ccsEligibleChildCareHours)
        out.writeInt(if (hasNotMetImmunisationRequirements) 1 else 0)
    }

    /**
     * Rebuilds a Child by reading the parcel in the same order that writeToParcel wrote it.
     */
    class Creator : Parcelable.Creator<Child> {
        override fun createFromParcel(parcel: Parcel): Child {
            // The !! after each readString throws if the parcel holds a null string at that
            // position.
            return Child(
                crn = parcel.readString()!!,
                name = Name.CREATOR.createFromParcel(parcel),
                dateOfBirth = parcel.readString()!!,
                gender = CodeLiteral.CREATOR.createFromParcel(parcel),
                immunisationStatus = CodeLiteral.CREATOR.createFromParcel(parcel),
                healthStartStatus = CodeLiteral.CREATOR.createFromParcel(parcel),
                courseList = ArrayList<Course>().apply {
                    // The int read here is the count written by writeToParcel. With a count of
                    // zero or less, repeat runs no iterations and the list stays empty.
                    repeat(times = parcel.readInt()) {
                        add(Course.CREATOR.createFromParcel(parcel))
                    }
                },
                completedYear12 = parcel.readInt() != 0,
                exemptFromStudy = parcel.readInt() != 0,
                inError = parcel.readInt() != 0,
                imuServiceStatusList = ArrayList<ImuServiceStatus>().apply {
                    repeat(times = parcel.readInt()) {
                        add(ImuServiceStatus.CREATOR.createFromParcel(parcel))
                    }
                },
                imuChildCrn = parcel.readString()!!,
                ccsPercent = parcel.readDouble(),
                ccsEligibleChildCareHours = parcel.readInt(),
                hasNotMetImmunisationRequirements = parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Child?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it when unparceling a Child.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Child> = Creator()

        /**
         * A null array gives an empty list. Otherwise each element is fetched by index with
         * getObject and converted by Course.fromJson, keeping the JSON order.
         */
        private fun convertJsonArrayToCourseList(jsonArray: DhsJsonArray?): List<Course> {
            return jsonArray?.let {
                ArrayList<Course>().apply {
                    repeat(times = it.length()) { index ->
                        add(Course.fromJson(it.getObject(index)))
                    }
                }
            } ?: emptyList()
        }

        /**
         * Follows the same pattern as the course conversion but builds ImuServiceStatus items, and
         * a null array again gives an empty list.
         */
        private fun convertJsonArrayToImuServiceStatusList(jsonArray: DhsJsonArray?): List<ImuServiceStatus> {
            return jsonArray?.let {
                ArrayList<ImuServiceStatus>().apply {
                    repeat(times = it.length()) { index ->
                        add(ImuServiceStatus.fromJson(it.getObject(index)))
                    }
                }
            } ?: emptyList()
        }

        /**
         * For a non-null object, each property is read under its upper-case key with the getter
         * matching its type, and NAME is read with optJsonObject. A null object instead gives a
         * Child with empty strings, false flags, zero numbers and empty lists, and with the name
         * and code fields built by fromJson(null). Either way the caller gets a Child rather than
         * null.
         */
        fun fromJson(jsonObj: DhsJsonObject?): Child {
            return jsonObj?.let {
                with(it) {
                    Child(
                        crn = getString("CRN"),
                        name = Name.fromJson(optJsonObject("NAME")),
                        dateOfBirth = getDate("DATEOFBIRTH"),
                        gender = getCodeLiteral("GENDER"),
                        immunisationStatus = getCodeLiteral("IMMUNISATIONSTATUS"),
                        healthStartStatus = getCodeLiteral("HEALTHSTARTSTATUS"),
                        courseList = convertJsonArrayToCourseList(getJsonArray("COURSES")),
                        completedYear12 = getBoolean("COMPLETEDYEAR12"),
                        exemptFromStudy = getBoolean("EXEMPTFROMSTUDY"),
                        inError = getBoolean("INERROR"),
                        imuServiceStatusList = convertJsonArrayToImuServiceStatusList(getJsonArray("IMU_SERVICE_STATUS")),
                        imuChildCrn = getString("IMU_CHILD_CRN"),
                        ccsPercent = getDouble("CCSPERCENT"),
                        ccsEligibleChildCareHours = getInt("CCS_ELIG_CHILD_CARE_HOURS"),
                        hasNotMetImmunisationRequirements = getBoolean("HAS_NOT_MET_IMMU_REQ")
                    )
                }
            } ?: Child(
                crn = "",
                name = Name.fromJson(null),
                dateOfBirth = "",
                gender = CodeLiteral.fromJson(null),
                immunisationStatus = CodeLiteral.fromJson(null),
                healthStartStatus = CodeLiteral.fromJson(null),
                courseList = listOf(),
                completedYear12 = false,
                exemptFromStudy = false,
                inError = false,
                imuServiceStatusList = listOf(),
                imuChildCrn = "",
                ccsPercent = 0.0,
                ccsEligibleChildCareHours = 0,
                hasNotMetImmunisationRequirements = false
            )
        }
    }

}
