package app.shared.core.analytics

import analytics.Analytics

/**
 * Records named analytics events, optionally with attributes.
 */
object EventAnalytics {

    @JvmStatic
    fun trackEvent(name: String) = Analytics.trackEvent(name)

    @JvmStatic
    fun trackEventWithAttributes(name: String, attributes: Map<String, String>) = Analytics.trackEvent(name, attributes)
}
