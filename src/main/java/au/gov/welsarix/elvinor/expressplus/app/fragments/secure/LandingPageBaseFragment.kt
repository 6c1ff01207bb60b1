/*
 * Base fragment for the secure landing page that shares the activity's view model, replaces the
 * activity toolbar's menu with the help menu, and logs pause and resume.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.LandingPageViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.centrelinkexpressplus.R

open class LandingPageBaseFragment() : LandingPageHiltBase() {
    // Shared with the hosting activity and its other fragments
    val viewModel: LandingPageViewModel by activityViewModels()

    companion object {

    }
    /**
     * Clearing first keeps repeated calls from stacking duplicate help items; nothing happens when
     * detached or without a toolbar.
     */
    fun inflateHelpMenu(){
        clearMenu()
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.inflateMenu(R.menu.menu_help)
    }

    fun clearMenu(){
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.menu?.clear()
    }

    override fun onPause() {
        // The hash code tells apart fragment instances logging under one tag.
        AppLogger.tag("ReiDashboardFragment").debug("onPause: ${this.hashCode()}")

        super.onPause()
    }

    override fun onResume() {
        AppLogger.tag("ReiDashboardFragment").debug("onResume: ${this.hashCode()}")

        super.onResume()
    }

}
