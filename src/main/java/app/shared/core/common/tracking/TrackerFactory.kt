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

    private var userId: String? = null

    fun enterAction(name: String): AnalyticsAction = AnalyticsAction(name)

    /** Later actions are reported for this user. */
    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun trackScreen(screenView: ScreenView) {
        enterAction("screen").apply {
            reportValue("title", screenView.title)
            userId?.let { reportValue("user", it) }
        }.leaveAction()
    }
}
