package app.mobile.shared.common.ui.root

/**
 * Marks the activity a flow returns to when it is left: back from a flow started by it closes the
 * flow instead of going back through the flow's screens.
 */
interface RootActivity
