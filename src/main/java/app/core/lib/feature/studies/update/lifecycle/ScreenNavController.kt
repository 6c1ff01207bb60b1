package app.core.lib.feature.studies.update.lifecycle

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.core.lib.feature.studies.update.data.UpdateStudiesSession
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.library.updatestudies.activities.UpdateStudyReceiptActivity

/**
 * Navigation of an update studies screen that its own activity hosts: going back from the screen
 * finishes the activity, back to the screen that started it; an action starts the activity of the
 * screen it leads to.
 */
class ScreenNavController(private val activity: Activity) : NavController(activity) {

    override fun popBackStack(): Boolean {
        activity.finish()
        return true
    }

    override fun navigate(directions: NavDirections) {
        val args = directions.arguments
        when (directions.actionId) {
            R.id.historical_assessments_to_receipt -> activity.startActivity(UpdateStudyReceiptActivity.newIntent(activity,
                    args.getString("reviewId"), args.getString("reviewGuid"),
                    UpdateStudiesSession.getInstance().serviceSession().customerId, args.getBoolean("isHistorical")))
            else -> throw IllegalArgumentException("No screen for action " + directions.actionId)
        }
    }
}
