package app.shared.core.common.tracking

import tracking.AnalyticsAction

/**
 * Hands out the app's analytics tracker. Plain: actions are only logged.
 */
object TrackerFactory {

    private val tracker = Tracker()

    @JvmStatic
    fun getTracker(): Tracker = tracker
}

open class Tracker {

    fun enterAction(name: String): AnalyticsAction = AnalyticsAction(name)
}
