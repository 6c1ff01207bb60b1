package shared.app.core.feature.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesViewModel

/**
 * Base of the future reporting dates screens: they share the hosting activity's view model.
 */
open class BaseFragment : Fragment() {

    val viewModel: FutureReportingDatesViewModel by activityViewModels()

    /** Log tag of the concrete fragment. */
    val logTag: String = javaClass.simpleName
}
