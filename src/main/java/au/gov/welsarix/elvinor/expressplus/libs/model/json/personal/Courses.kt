/*
 * Holds a person's course list together with study review and confirmation status, built either
 * from a JSON object or from a Parcel. fromJson reads one key per field and turns the COURSELIST
 * array into Course objects. writeToParcel and Creator.createFromParcel share one fixed field
 * order: course count, then each Course, then flags, dates, counts and review type. Booleans cross
 * the parcel as ints.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.personal

import android.os.Parcel
import android.os.Parcelable
import au.gov.welsarix.elvinor.expressplus.libs.model.json.Course
import app.crm.DhsJsonArray
import app.crm.DhsJsonObject

data class Courses(
    val courseList : List<Course>,
    val eligible : Boolean,
    val inError :  Boolean,
    val quanoLinDue  : Boolean,
    val quanoLinDueDate  : String,
    val countOfReviewDueDays  :Int,
    val internalReviewInProcess  : Boolean,
    val studyConfirmationDue  : Boolean,
    val studyConfirmationDueDate : String,
    val countOfConfirmationDueDays  :Int,
    val reviewType : String
) : Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Courses> = Creator()

        /**
         * Converts each array element with Course.fromJson in index order. A null array gives an
         * empty list rather than null.
         */
        private fun convertJsonArrayToCourseList(jsonArray: DhsJsonArray?) : List<Course>{
            if (jsonArray == null) return emptyList<Course>()
            val courseList = mutableListOf<Course>()
            val len = jsonArray.length()
            for (i in 0 until  len){
                val jso = jsonArray.getObject(i)
                courseList.add(Course.fromJson(jso))
            }
            return courseList
        }

        fun fromJson(jso : DhsJsonObject?) : Courses {
            // A null object yields a Courses with every flag false, every string empty, both
            // counts zero and no courses.
            if (jso == null) return Courses(listOf(),false,false,false,"", 0,false,false,"", 0,"")
            // Arguments are positional and follow the constructor order. Note that quanoLinDue is
            // filled from IS_STUDY_REVIEW_DUE and quanoLinDueDate from STUDY_REVIEW_DUE_DATE.
            return Courses(
                convertJsonArrayToCourseList(jso.getJsonArray("COURSELIST")),
                jso.getBoolean("IS_ELIGIBLE"),
                jso.getBoolean("INERROR"),
                jso.getBoolean("IS_STUDY_REVIEW_DUE"),
                jso.getString("STUDY_REVIEW_DUE_DATE"),
                jso.getInt("NO_OF_REVIEW_DUE_DAYS"),
                jso.getBoolean("IS_IR_IN_PROCESS"),
                jso.getBoolean("IS_STUDY_CONF_DUE"),
                jso.getString("STUDY_CONF_DUE_DATE"),
                jso.getInt("NO_OF_CONF_DUE_DAYS"),
                jso.getString("REVIEW_TYPE")
            )
        }

    }

    class Creator : Parcelable.Creator<Courses> {
        override fun createFromParcel(parcel: Parcel): Courses {
            // The first int is the course count written by writeToParcel. For example, a count of
            // 2 makes the loop consume two Course records before any flag is read.
            val courseListcount = parcel.readInt()
            val courseList = ArrayList<Course>(courseListcount)
            for (i in 0 until courseListcount){
                courseList.add(Course.CREATOR.createFromParcel(parcel))
            }

            return Courses(
                courseList,
                when(parcel.readInt()){
                    0 -> false
                    else -> true
                },
                when(parcel.readInt()){
                    0 -> false
                    else -> true
                },
                when(parcel.readInt()){
                    0 -> false
                    else -> true
                },
                parcel.readString()!!,
                parcel.readInt(),
                when(parcel.readInt()){
                    0 -> false
                    else -> true
                },
                when(parcel.readInt()){
                    0 -> false
                    else -> true
                },
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )

        }

        override fun newArray(size: Int): Array<Courses?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int { return 0 }

    /**
     * The write order must match createFromParcel's read order field by field, so adding or
     * reordering a field means changing both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(courseList.size)
            for (it in courseList) it.writeToParcel(this, flags)
            // Each Boolean is written as 1 for true and 0 for false.
            writeInt(when(eligible){ false -> 0; else -> 1})
            writeInt(when(inError){ false -> 0; else -> 1})
            writeInt(when(quanoLinDue){ false -> 0; else -> 1})
            writeString(quanoLinDueDate)
            writeInt(countOfReviewDueDays)
            writeInt(when(internalReviewInProcess){ false -> 0; else -> 1})
            writeInt(when(studyConfirmationDue){ false -> 0; else -> 1})
            writeString(studyConfirmationDueDate)
            writeInt(countOfConfirmationDueDays)
            writeString(reviewType)
        }
    }

}
