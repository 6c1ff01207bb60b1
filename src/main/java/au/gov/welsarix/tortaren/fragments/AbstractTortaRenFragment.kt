package au.gov.welsarix.tortaren.fragments

import androidx.fragment.app.Fragment
import au.gov.welsarix.tortaren.TortaRenActivity
import au.gov.welsarix.tortaren.TortaRenViewModel

/**
 * Base of the study details screens: each screen works on the hosting activity's view model.
 */
abstract class AbstractTortaRenFragment : Fragment() {

    val viewModel: TortaRenViewModel
        get() = (requireActivity() as TortaRenActivity).viewModel

    val logTag: String
        get() = javaClass.simpleName
}
