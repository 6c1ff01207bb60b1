package shared.app.core.ui.fragments.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.LandingPageViewModel

/**
 * Base of the landing page's fragments: they share the hosting activity's LandingPageViewModel,
 * which the activity creates with its factory before any fragment reads it.
 */
open class BaseFragment : Fragment() {

    val viewModel: LandingPageViewModel by activityViewModels()

    /** Log tag of the concrete fragment. */
    protected val TAG: String = javaClass.simpleName
}
