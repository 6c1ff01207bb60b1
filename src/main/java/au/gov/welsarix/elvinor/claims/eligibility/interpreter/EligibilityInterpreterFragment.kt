/*
 * Inflates the shared single-select option layout and attaches an
 * EligibilityInterpreterViewObservable to it. The observable is built from the host activity and
 * the inherited viewModel, follows the view lifecycle, and is handed to the layout as its
 * viewObservable variable.
 */
package au.gov.welsarix.elvinor.claims.eligibility.interpreter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.core.claims.res.BR
import au.gov.welsarix.elvinor.claims.R
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleSelectOptionFragment

class EligibilityInterpreterFragment : SingleSelectOptionFragment() {

    /**
     * Set on every onCreateView, so it can only be read after the view has been created.
     */
    lateinit var viewObservable: EligibilityInterpreterViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
              inflater,
              R.layout.claims_fragment_single_select_option,
              container,
              false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            // The generic ViewDataBinding has no property of this name, so inside apply this
            // assigns the fragment field.
            viewObservable = EligibilityInterpreterViewObservable(
                  context = activity!!,
                  claimsViewModel = viewModel
            ).also {
                it.observeLifecycle(viewLifecycleOwner)
            }
            setVariable(BR.viewObservable, viewObservable)
        }

        return binding.root
    }

}
