package shared.app.core.appointments

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * Reports an error of the appointments screens to the log under the caller's tag.
 */
object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable, tag: String) {
        Logger.tag(tag).exception(error, "Appointments error")
    }
}
