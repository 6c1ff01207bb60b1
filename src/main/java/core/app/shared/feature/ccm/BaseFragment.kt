package core.app.shared.feature.ccm

import androidx.fragment.app.Fragment
import au.gov.welsarix.elvinor.ccm.CcmActivity
import au.gov.welsarix.elvinor.ccm.CcmViewModel

/** A circumstance change monitor screen: it reads the monitor's view model from its activity. */
open class BaseFragment : Fragment() {

    val viewModel: CcmViewModel
        get() = (requireActivity() as CcmActivity).viewModel

    val ccmViewModel: CcmViewModel
        get() = viewModel

    /** Shows the screen's title (the verify relationship screen names its request type). */
    fun showMessage(message: String) {
        requireActivity().title = message
    }

    /** Called once the screen is created, before its view: a screen that sets up more overrides it. */
    open fun setupViews() {
    }
}
