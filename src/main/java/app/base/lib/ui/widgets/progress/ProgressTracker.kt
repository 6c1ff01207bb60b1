package app.base.lib.ui.widgets.progress

/**
 * The claim's progress through its steps, as its screens show it.
 */
class ProgressTracker
