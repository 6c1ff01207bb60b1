package app.shared.core.common.tracking.actions

/**
 * A tracker that records user actions under a category.
 */
interface ActionTracker {

    fun trackAction(category: String, hit: Map<String, String>)
}
