/*
 * Holds two flags set by AdvancesActivity, a non-empty fragment back stack and a shown non-initial
 * UI state; each setter recomputes isEnabled from both, and the callback starts disabled.
 */
package au.gov.welsarix.elvinor.expressplus.services.advances.activities

import androidx.activity.OnBackPressedCallback

// Finishes the activity on back, enabled only while both flags are set
internal class BackStackCallback(private val activity: AdvancesActivity): OnBackPressedCallback(false) {
    private var hasBackStack = false
    private var fragmentShown = false

    fun setHasBackStack(value: Boolean) {
        hasBackStack = value
        isEnabled = fragmentShown && hasBackStack
    }

    fun setFragmentShown(value: Boolean) {
        fragmentShown = value
        isEnabled = hasBackStack && fragmentShown
    }

    override fun handleOnBackPressed() {
        activity.finish()
    }
}
