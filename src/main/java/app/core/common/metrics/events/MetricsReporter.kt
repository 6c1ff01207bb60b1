package app.core.common.metrics.events

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * Reports a named metric value. Plain: the value is only logged.
 */
object MetricsReporter {

    @JvmStatic
    fun report(actionName: String, valueName: String, value: Int) {
        Logger.tag("MetricsReporter").debug("report('$actionName', '$valueName', $value)")
    }
}
