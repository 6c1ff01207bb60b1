package app.base.lib.data.analytics

import app.shared.core.common.tracking.Tracker
import app.shared.core.common.tracking.TrackerFactory

/**
 * The analytics the claim reports its actions to.
 */
object AppConfig {
    @JvmStatic
    fun getInstance(): Tracker = TrackerFactory.getTracker()
}
