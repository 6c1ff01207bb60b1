package shared.core.base.common.events

/**
 * An error reported to analytics: what failed, whether it was fatal, and the cause when known.
 */
class ErrorEvent(val message: String, val fatal: Boolean, val cause: Throwable?) {
    override fun toString(): String = "ErrorEvent(message=$message, fatal=$fatal, cause=$cause)"
}
