/*
 * Holds a person's study courses alongside eligibility, review and confirmation flags, due dates
 * and day counts, and builds that state either from a JSON wrapper or from a Parcel. fromJson
 * reads each property from a fixed JSON key and returns an instance with all fields empty when no
 * wrapper is given. writeToParcel and CREATOR.createFromParcel share one field order: a course
 * count, then each course, then flags stored as ints, strings and counts. A change to either side
 * must be matched in the other, or every later field is read from the wrong position.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.personal

import android.os.Parcel
import android.os.Parcelable
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.Course
import json.JsonArrayWrapper
import json.JsonObjectWrapper

data class Courses(
    val courseList: List<Course>,
    val eligible: Boolean,
    val inError: Boolean,
    val quanoLinDue: Boolean,
    val quanoLinDueDate: String,
    val countOfReviewDueDays: Int,
    val internalReviewInProcess: Boolean,
    val studyConfirmationDue: Boolean,
    val studyConfirmationDueDate: String,
    val countOfConfirmationDueDays: Int,
    val reviewType: String,
) : Parcelable {
    companion object {
        /**
         * A null wrapper gives an empty course list, false flags, empty date and review-type
         * strings and zero day counts, so callers never receive null.
         */
        fun fromJson(json: JsonObjectWrapper?): Courses =
            json?.let {
                Courses(
                    courseList = it.optJsonArray("COURSELIST").convertJsonArrayToCourseList(),
                    eligible = it.getBoolean("IS_ELIGIBLE"),
                    inError = it.getBoolean("INERROR"),
                    quanoLinDue = it.getBoolean("IS_STUDY_REVIEW_DUE"),
                    quanoLinDueDate = it.getDateString("STUDY_REVIEW_DUE_DATE"),
                    countOfReviewDueDays = it.getInt("NO_OF_REVIEW_DUE_DAYS"),
                    internalReviewInProcess = it.getBoolean("IS_IR_IN_PROCESS"),
                    studyConfirmationDue = it.getBoolean("IS_STUDY_CONF_DUE"),
                    studyConfirmationDueDate = it.getDateString("STUDY_CONF_DUE_DATE"),
                    countOfConfirmationDueDays = it.getInt("NO_OF_CONF_DUE_DAYS"),
                    reviewType = it.getString("REVIEW_TYPE")
                )
            } ?: Courses(
                courseList = listOf(),
                eligible = false,
                inError = false,
                quanoLinDue = false,
                quanoLinDueDate = "",
                countOfReviewDueDays = 0,
                internalReviewInProcess = false,
                studyConfirmationDue = false,
                studyConfirmationDueDate = "",
                countOfConfirmationDueDays = 0,
                reviewType = ""
            )

        @JvmField
        val CREATOR: Parcelable.Creator<Courses> =
            object : Parcelable.Creator<Courses> {
                // Reads fields in exactly the order writeToParcel writes them. The first readInt
                // is the course count: for example, 2 means two Course records are read before the
                // eligible flag. Any nonzero int decodes as true, and the !! throws if a string
                // slot holds null.
                override fun createFromParcel(source: Parcel): Courses =
                    Courses(
                        courseList =
                            (0 until source.readInt()).map {
                                Course.CREATOR.createFromParcel(source)
                            }.toMutableList(),
                        eligible = source.readInt() != 0,
                        inError = source.readInt() != 0,
                        quanoLinDue = source.readInt() != 0,
                        quanoLinDueDate = source.readString()!!,
                        countOfReviewDueDays = source.readInt(),
                        internalReviewInProcess = source.readInt() != 0,
                        studyConfirmationDue = source.readInt() != 0,
                        studyConfirmationDueDate = source.readString()!!,
                        countOfConfirmationDueDays = source.readInt(),
                        reviewType = source.readString()!!
                    )

                override fun newArray(size: Int): Array<Courses?> = arrayOfNulls(size)
            }

        /**
         * A missing COURSELIST array becomes an empty list. Otherwise each index from 0 to
         * length() - 1 is converted with Course.fromJson, which keeps the JSON order.
         */
        private fun JsonArrayWrapper?.convertJsonArrayToCourseList() =
            if (this == null) {
                listOf()
            } else {
                (0 until length()).map {
                    Course.fromJson(getObject(it))
                }.toMutableList()
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        // The size is written first so the reader knows how many Course records follow.
        writeInt(courseList.size)
        courseList.forEach {
            it.writeToParcel(dest, 0)
        }
        // Each Boolean is stored as 1 or 0 because the fields are written with writeInt.
        writeInt(if (eligible) 1 else 0)
        writeInt(if (inError) 1 else 0)
        writeInt(if (quanoLinDue) 1 else 0)
        writeString(quanoLinDueDate)
        writeInt(countOfReviewDueDays)
        writeInt(if (internalReviewInProcess) 1 else 0)
        writeInt(if (studyConfirmationDue) 1 else 0)
        writeString(studyConfirmationDueDate)
        writeInt(countOfConfirmationDueDays)
        writeString(reviewType)
    }
}
