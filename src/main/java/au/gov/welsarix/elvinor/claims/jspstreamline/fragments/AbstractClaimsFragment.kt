package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import androidx.fragment.app.Fragment
import au.gov.welsarix.elvinor.claims.ClaimsActivity
import au.gov.welsarix.elvinor.claims.ClaimsViewModel

/**
 * Base of the claim's screens: the host's claim view model, a log tag, and the toolbar's up
 * indicator cleared on the screens that can't go back.
 */
abstract class AbstractClaimsFragment : Fragment() {

    val viewModel: ClaimsViewModel
        get() = (requireActivity() as ClaimsActivity).viewModel

    val logTag: String
        get() = javaClass.simpleName

    open fun clearCache() {}

    fun clearHomeAsUpIndicator() {
        (activity as? ClaimsActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }
}
