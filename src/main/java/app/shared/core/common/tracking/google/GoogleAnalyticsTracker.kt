package app.shared.core.common.tracking.google

import android.content.Context
import app.shared.core.common.tracking.Tracker
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * Plain stand-in for a hosted analytics tracker: hits are queued in a session and only logged
 * when dispatched.
 */
class GoogleAnalyticsTracker(context: Context, private val trackingId: String, private val sampleRate: Double) : Tracker() {

    private val pending = ArrayList<Map<String, String>>()
    private var sessionStarted = false

    fun init() {
        pending.clear()
    }

    fun startSession() {
        sessionStarted = true
    }

    fun send(hit: Map<String, String>) {
        if (sessionStarted) pending.add(hit)
    }

    fun dispatch() {
        pending.forEach { Logger.tag("GoogleAnalyticsTracker").debug("$trackingId ($sampleRate%): $it") }
        pending.clear()
    }
}
