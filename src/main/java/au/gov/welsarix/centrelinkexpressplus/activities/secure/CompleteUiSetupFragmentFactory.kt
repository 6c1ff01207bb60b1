/*
 * Maps an integer to a Fragment by forwarding each call to the activity's getFragment method.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure

import androidx.fragment.app.Fragment

internal class CompleteUiSetupFragmentFactory(
    private val activity: LandingPageActivity
) : (Int) -> Fragment {
    override fun invoke(p1: Int): Fragment {
        return activity.getFragment(p1)
    }
}
