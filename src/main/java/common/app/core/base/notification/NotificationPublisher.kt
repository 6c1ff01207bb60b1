package common.app.core.base.notification

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * Analytics publisher. Plain stand-in: nothing is sent, clearing the user's analytics state is only logged.
 */
class NotificationPublisher private constructor() {

    fun publish(event: Any) {
        Logger.tag(TAG).debug("publish: %s", event)
    }

    fun clear() {
        Logger.tag(TAG).debug("clear")
    }

    companion object {
        private const val TAG = "NotificationPublisher"
        private val instance = NotificationPublisher()

        @JvmStatic
        fun getInstance(): NotificationPublisher = instance

        @JvmStatic
        fun get(): NotificationPublisher = instance
    }
}
