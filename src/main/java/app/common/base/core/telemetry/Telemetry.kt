package app.common.base.core.telemetry

import app.shared.core.common.tracking.TrackerFactory
import app.shared.core.common.tracking.Tracker

/**
 * Telemetry entry point: the app's analytics tracker (plain: actions are only logged).
 */
object Telemetry {
    @JvmStatic
    fun getInstance(): Tracker = TrackerFactory.getTracker()
}
