package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * The actions that lead on from the add course screen, with the arguments their screens read:
 * the institution search (by state), the campus choice and the institution entered by hand.
 */
object AddCourseDirections {

    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    @JvmStatic
    fun addCourseToSearchInstitution(state: String?): NavDirections =
            Action(R.id.add_course_to_search_institution, bundleOf("state" to state))

    @JvmStatic
    fun addCourseToSelectCampuses(campuses: Array<String>): NavDirections =
            Action(R.id.add_course_to_select_campuses, bundleOf("names" to campuses))

    @JvmStatic
    fun addCourseToInstitutionResult(state: String?, institutionName: String?): NavDirections =
            Action(R.id.add_course_to_institution_result, bundleOf("state" to state, "institutionName" to institutionName))
}
