package app.shared.core.common.tracking

/**
 * A screen shown to the user, as reported to analytics.
 */
class ScreenView(val title: String, val isSecure: Boolean, val properties: Map<String, String>?)
