package app.shared.core.common.ui.back

/**
 * A screen that handles the back press itself.
 */
interface BackPressHandler {

    /** True when the press was consumed. */
    fun onBackPress(): Boolean
}
