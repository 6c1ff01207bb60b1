package common.app.base.history

import androidx.fragment.app.Fragment
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.viewpaymenthistory.ViewPaymentHistoryActivity

/**
 * A payment history screen: it reads the flow's script through its host's view model.
 */
open class BaseFragment : Fragment() {

    fun jsEngineViewModel(): JsEngineViewModel = (requireActivity() as ViewPaymentHistoryActivity).viewModel
}
