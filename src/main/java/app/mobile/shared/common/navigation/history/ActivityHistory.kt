package app.mobile.shared.common.navigation.history

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The activities alive in the app, oldest first, as the application reports their creation and
 * destruction.
 */
class ActivityHistory private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    /** The activity below the given one, or null when it is the first or not known. */
    fun getPrevious(activity: Activity): Activity? {
        val index = activities.indexOf(activity)
        return if (index > 0) activities[index - 1] else null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ActivityHistory()

        @JvmStatic
        fun getInstance(): ActivityHistory = instance
    }
}
