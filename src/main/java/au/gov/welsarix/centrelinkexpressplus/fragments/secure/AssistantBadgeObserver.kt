/*
 * Observes a Boolean and shows a badge on the bottom navigation's assistant item while the value
 * is true, removing the badge when it is false.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure

import androidx.lifecycle.Observer
import au.gov.welsarix.centrelinkexpressplus.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class AssistantBadgeObserver(private val view: BottomNavigationView) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) view.getOrCreateBadge(R.id.bottom_nav_assistant)
        	else view.removeBadge(R.id.bottom_nav_assistant)
    }
}
