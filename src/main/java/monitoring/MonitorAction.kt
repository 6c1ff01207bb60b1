package monitoring

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * A timed monitoring action (one per network request). Plain: values are logged, nothing is sent.
 */
open class MonitorAction(val name: String) {

    fun reportValue(valueName: String, value: String) {
        Logger.tag(TAG).debug("reportValue('$name', '$valueName', '$value')")
    }

    fun reportValue(valueName: String, value: Int) {
        Logger.tag(TAG).debug("reportValue('$name', '$valueName', $value)")
    }

    fun reportValue(valueName: String, value: Long) {
        Logger.tag(TAG).debug("reportValue('$name', '$valueName', $value)")
    }

    fun leaveAction() {
        Logger.tag(TAG).debug("leaveAction('$name')")
    }

    companion object {
        private const val TAG = "MonitorAction"
    }
}
