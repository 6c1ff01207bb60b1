package analytics

import tracking.AnalyticsAction

/**
 * The app's analytics entry point. Plain: actions are only logged (see [AnalyticsAction]).
 */
object Analytics {

    @JvmStatic
    fun enterAction(name: String): AnalyticsAction = AnalyticsAction(name)
}
