package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import androidx.fragment.app.Fragment
import app.core.lib.feature.studies.update.YesNoViewIds
import au.gov.welsarix.centrelinkexpressplus.R
import app.mobile.core.common.ui.navigation.model.NavigationItem
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager

/**
 * Base of the update studies screens that each activity hosts: the screen's navigation bar items
 * are shown in its activity's bar, whose taps other than home and log out come to the screen.
 */
abstract class BaseFragment2 : Fragment() {

    open val menuResId: Int
        get() = 0

    /** Shows the screen's navigation items (an xml/navigational_* resource) in the activity's bar. */
    fun setMenuItems(navigationResId: Int) {
        if (navigationResId != 0) {
            requireActivity().findViewById<NavigationPager>(YesNoViewIds.navigationPager)?.setNavigationXml(navigationResId)
        }
    }

    /** Back goes back; a screen takes its own items. */
    open fun onItemSelected(item: NavigationItem): Boolean {
        if (item.icon == getString(R.string.backIcon)) {
            requireActivity().onBackPressed()
            return true
        }
        return false
    }
}
