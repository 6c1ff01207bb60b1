/*
 * Holds course data for display. The dates are read from the map on each access, but the
 * institution and course-name labels are copied into observables only inside setData, so assigning
 * data directly leaves those labels stale.
 */
package app.tortaren

import android.view.View
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.centrelinkexpressplus.R

class CourseInfo {

    @JvmField
    var data: Map<String, Any>? = null
    val startDate: String get() = data?.get("startDate") as String? ?: ""
    val startDateLabel: String get() = data?.get("startDateLabel") as String? ?: ""
    val institutionView = DhsLabelObservable(R.style.bt_body_bold)
    val courseNameView = DhsLabelObservable(R.style.bt_body_bold)

    /**
     * Reads the map at call time, so this follows data even when it was assigned without setData.
     */
    fun getInstitutionVisibility(): Int {
        val institution: String = data?.get("institution") as String? ?: ""
        return if (institution.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setData(data: Map<String, Any>?) {
        this.data = data
        institutionView.setOptionalLabel(data?.get("institution") as String? ?: "")
        courseNameView.setOptionalLabel(data?.get("courseName") as String? ?: "")
    }
}
