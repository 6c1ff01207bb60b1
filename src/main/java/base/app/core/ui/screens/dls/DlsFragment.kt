package base.app.core.ui.screens.dls

/**
 * A document screen that handles the back press itself.
 */
interface DlsFragment {

    /** True when the press was consumed. */
    fun handleBackPressed(): Boolean
}
