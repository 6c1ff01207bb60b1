/*
 * Inflates the single-select-option layout for the self-employed eligibility question and binds it
 * to a new EligibilitySelfEmployedViewObservable, which supplies the options and the question
 * title.
 */
package au.gov.welsarix.elvinor.claims.eligibility.selfemployed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.core.claims.res.BR
import app.common.core.claims.res.LayoutIds
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleSelectOptionFragment

class EligibilitySelfEmployedFragment : SingleSelectOptionFragment() {

    /**
     * Needs binding, to use in the xml layout
     */
    lateinit var viewObservable: EligibilitySelfEmployedViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_single_select_option, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // The observable takes the host activity as its context, so activity!! throws if the
            // view is created while the fragment is detached. observeLifecycle links it to
            // viewLifecycleOwner, the same owner set on the binding just above.
            viewObservable = EligibilitySelfEmployedViewObservable(activity!!, viewModel)
            viewObservable.observeLifecycle(viewLifecycleOwner)
            setVariable(BR.viewObservable, viewObservable)
        }
        return binding.root
    }

}
