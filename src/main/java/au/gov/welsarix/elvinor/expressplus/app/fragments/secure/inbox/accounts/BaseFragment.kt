package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.accounts

import au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.LandingPageViewModel
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.LandingPageBaseFragment

/**
 * Base of the inbox screens that the landing page's inbox hosts: they read the landing page's view
 * model (shared with the activity) and, once their content is built, show the help menu.
 */
abstract class BaseFragment : LandingPageBaseFragment() {

    fun landingPageViewModel(): LandingPageViewModel = viewModel

    fun onContentCreated() {
        inflateHelpMenu()
    }
}
