/*
 * Receives console-style logging calls from JavaScript and forwards each to Logger under the
 * "console" tag, sending log to debug and the others to their matching levels.
 */
package au.gov.welsarix.jscore.helpers

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class JsConsole {

    @Keep
    fun log(message: String) {
        Logger.tag(TAG).debug(message)
    }

    @Keep
    fun info(message: String) {
        Logger.tag(TAG).info(message)
    }

    @Keep
    fun error(message: String) {
        Logger.tag(TAG).error(message)
    }

    /**
     * Non-string values are turned into text by the string template and prefixed so they stand out
     * in the log.
     */
    @Keep
    fun error(message: Any) {
        Logger.tag(TAG).error("Error from JS:$message")
    }

    @Keep
    fun warn(message: String) {
        Logger.tag(TAG).warn(message)
    }

    companion object {
        private const val TAG = "console"
    }
}
