package app.shared.common.features.secure.profile

import androidx.fragment.app.viewModels
import au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.LandingPageViewModel
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.ProfileViewModel
import shared.app.core.ui.fragments.base.BaseFragment

/**
 * Base of the profile's pages, shown inside the landing page's profile tab: they share the tab's
 * ProfileViewModel (its profile data and page navigation) and the landing page's view model.
 */
open class BaseProfileFragment : BaseFragment() {

    val profileViewModel: ProfileViewModel by viewModels({ requireParentFragment() })

    val landingPageViewModel: LandingPageViewModel get() = viewModel

    /** Drops views a page keeps between its view's creations. */
    open fun clearViewCache() {}
}
