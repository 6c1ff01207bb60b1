package analytics

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import monitoring.MonitorAction

/**
 * Starts monitoring actions and reports events. Plain: the monitoring agent is not present, so
 * actions and events are only logged.
 */
class DynatraceMonitor {

    fun startAction(actionName: String): MonitorAction = MonitorAction(actionName)

    companion object {
        @JvmStatic
        val instance = DynatraceMonitor()

        @JvmStatic
        fun reportEvent(eventName: String, values: Map<String, String>) {
            Logger.tag("DynatraceMonitor").debug("reportEvent('$eventName', $values)")
        }
    }
}
