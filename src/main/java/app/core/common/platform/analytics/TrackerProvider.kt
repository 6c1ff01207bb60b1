package app.core.common.platform.analytics

import analytics.Analytics

/** Hands out the app's analytics tracker. */
object TrackerProvider {
    @JvmStatic
    fun getTracker(): Analytics = Analytics
}
