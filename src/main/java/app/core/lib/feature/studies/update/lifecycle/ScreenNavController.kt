package app.core.lib.feature.studies.update.lifecycle

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.core.lib.feature.studies.update.data.UpdateStudiesSession
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.library.updatestudies.activities.AddCourseInformationActivity
import au.gov.welsarix.elvinor.library.updatestudies.activities.AddPreviousStudyActivity
import au.gov.welsarix.elvinor.library.updatestudies.activities.AddCourseSelectCampusesActivity
import au.gov.welsarix.elvinor.library.updatestudies.activities.AddInstitutionActivity
import au.gov.welsarix.elvinor.library.updatestudies.activities.HomeAddressActivity
import au.gov.welsarix.elvinor.library.updatestudies.activities.PreviousStudyActivity
import au.gov.welsarix.elvinor.library.updatestudies.activities.SearchInstitutionActivity
import au.gov.welsarix.elvinor.library.updatestudies.activities.UpdateStudyCoursesActivity
import au.gov.welsarix.elvinor.library.updatestudies.activities.UpdateStudyReceiptActivity
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.StudiesResponse
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Navigation of an update studies screen that its own activity hosts: going back from the screen
 * finishes the activity, back to the screen that started it; an action starts the activity of the
 * screen it leads to. A screen hands its result back to the screen that started it through that
 * screen's saved state, kept while its activity lives.
 */
class ScreenNavController(private val activity: Activity) : NavController(activity) {

    /** This screen's saved state, where the screens it starts put their results. */
    val currentSavedStateHandle: SavedStateHandle
        get() = savedStates.getOrPut(activity) { SavedStateHandle() }

    /** The saved state of the screen that started this one. */
    val previousSavedStateHandle: SavedStateHandle?
        get() = starters[activity]?.let { savedStates.getOrPut(it) { SavedStateHandle() } }

    private fun startForResult(intent: Intent) {
        activity.startActivity(intent)
        pendingStarter = WeakReference(activity)
    }

    init {
        // The screen started for a result learns which screen started it.
        pendingStarter?.get()?.takeIf { it !== activity }?.let {
            starters[activity] = it
            pendingStarter = null
        }
    }

    override fun popBackStack(): Boolean {
        if (activity is AddCourseInformationActivity || activity is HomeAddressActivity || activity is PreviousStudyActivity) {
            // The course is added: its steps close together, back to the courses.
            activity.startActivity(Intent(activity, UpdateStudyCoursesActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
        activity.finish()
        return true
    }

    override fun navigate(directions: NavDirections) {
        val args = directions.arguments
        when (directions.actionId) {
            R.id.historical_assessments_to_receipt -> activity.startActivity(UpdateStudyReceiptActivity.newIntent(activity,
                    args.getString("reviewId"), args.getString("reviewGuid"),
                    UpdateStudiesSession.getInstance().serviceSession().customerId, args.getBoolean("isHistorical")))
            R.id.add_course_to_institution_result -> activity.startActivity(AddInstitutionActivity.newIntent(activity,
                    StudiesResponse.Institution().apply {
                        institutionName = args.getString("institutionName")
                        stateCode = args.getString("state")
                    }))
            R.id.add_course_to_search_institution ->
                startForResult(SearchInstitutionActivity.newIntent(activity, args.getString("state")))
            R.id.previous_study_to_add_previous_study ->
                activity.startActivity(AddPreviousStudyActivity.newIntent(activity, args.getInt("position")))
            R.id.add_course_to_select_campuses ->
                startForResult(AddCourseSelectCampusesActivity.newIntent(activity, ArrayList(args.getStringArray("names")!!.asList())))
            else -> throw IllegalArgumentException("No screen for action " + directions.actionId)
        }
    }

    override fun navigate(resId: Int) {
        when (resId) {
            R.id.add_course_to_add_course_information, R.id.add_institution_to_add_course_information ->
                activity.startActivity(AddCourseInformationActivity.newIntent(activity))
            R.id.add_course_information_to_home_address -> activity.startActivity(HomeAddressActivity.newIntent(activity))
            R.id.add_course_information_to_previous_study, R.id.home_address_to_previous_study ->
                activity.startActivity(PreviousStudyActivity.newIntent(activity))
            else -> throw IllegalArgumentException("No screen for action $resId")
        }
    }

    companion object {
        private val savedStates = WeakHashMap<Activity, SavedStateHandle>()
        private val starters = WeakHashMap<Activity, Activity>()
        private var pendingStarter: WeakReference<Activity>? = null
    }
}
