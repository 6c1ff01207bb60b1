package app.core.lib.feature.studies.update.lifecycle

import android.app.Activity
import androidx.navigation.NavController

/**
 * Navigation of an update studies screen that its own activity hosts: going back from the screen
 * finishes the activity, back to the screen that started it.
 */
class ScreenNavController(private val activity: Activity) : NavController(activity) {

    override fun popBackStack(): Boolean {
        activity.finish()
        return true
    }
}
