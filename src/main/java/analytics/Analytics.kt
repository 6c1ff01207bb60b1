package analytics

import tracking.AnalyticsAction

/**
 * The app's analytics entry point. Plain: actions are only logged (see [AnalyticsAction]).
 */
object Analytics {

    @JvmStatic
    fun enterAction(name: String): AnalyticsAction = AnalyticsAction(name)

    /** Reports a single user event (only logged, like the actions). */
    @JvmStatic
    fun trackEvent(eventName: String) = AnalyticsAction(eventName).reportEvent(eventName)
}
