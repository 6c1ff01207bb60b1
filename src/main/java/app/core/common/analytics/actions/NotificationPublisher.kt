package app.core.common.analytics.actions

import tracking.AnalyticsAction

/**
 * Starts analytics actions. Plain: actions are only logged.
 */
class NotificationPublisher private constructor() {

    fun enterAction(name: String): AnalyticsAction = AnalyticsAction(name)

    fun startAction(name: String): AnalyticsAction = enterAction(name)

    companion object {
        private val instance = NotificationPublisher()

        @JvmStatic
        fun getInstance(): NotificationPublisher = instance
    }
}
