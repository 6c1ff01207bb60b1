package analytics

import tracking.AnalyticsAction

/**
 * The app's analytics entry point. Plain: actions are only logged (see [AnalyticsAction]).
 */
object Analytics {

    @JvmStatic
    fun enterAction(name: String): AnalyticsAction = AnalyticsAction(name)

    /** Records a single named event, with its attributes as reported values. */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(name: String, attributes: Map<String, String> = emptyMap()) {
        val action = enterAction(name)
        attributes.forEach { (key, value) -> action.reportValue(key, value) }
        action.leaveAction()
    }

    /** Records that a screen was shown. */
    @JvmStatic
    fun trackScreen(name: String) {
        enterAction(name).leaveAction()
    }
}
