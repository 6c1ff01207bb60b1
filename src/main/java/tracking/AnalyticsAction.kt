package tracking

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * A timed user action for analytics. Plain: nothing is sent anywhere, the calls are logged.
 */
open class AnalyticsAction(val name: String) {

    fun enterAction(childName: String): AnalyticsAction {
        Logger.tag(TAG).debug("enterAction('$childName') under '$name'")
        return AnalyticsAction(childName)
    }

    fun startChildAction(childName: String): AnalyticsAction = enterAction(childName)

    fun leaveAction() {
        Logger.tag(TAG).debug("leaveAction('$name')")
    }

    fun reportEvent(eventName: String) {
        Logger.tag(TAG).debug("reportEvent('$name', '$eventName')")
    }

    fun reportValue(valueName: String, value: String) {
        Logger.tag(TAG).debug("reportValue('$name', '$valueName', '$value')")
    }

    fun reportValue(valueName: String, value: Int) {
        Logger.tag(TAG).debug("reportValue('$name', '$valueName', $value)")
    }

    fun reportValue(valueName: String, value: Double) {
        Logger.tag(TAG).debug("reportValue('$name', '$valueName', $value)")
    }

    companion object {
        private const val TAG = "AnalyticsAction"
    }
}
