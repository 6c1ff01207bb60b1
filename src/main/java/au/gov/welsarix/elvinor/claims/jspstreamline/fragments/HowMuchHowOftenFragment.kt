/*
 * Builds a screen that pairs a single-select question with a text field beneath it. onCreateView
 * inflates the layout and creates a HowMuchHowOftenViewObservable from the activity and the shared
 * claims viewModel. It binds the observable to the layout and links the field to its textInput.
 * refresh is handed over as the onNextClicked callback.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.HowMuchHowOftenViewObservable
import app.common.core.claims.res.BR
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds

class HowMuchHowOftenFragment : AbstractClaimsFragment() {

    /**
     * Assigned in onCreateView. Reading it before then, including through refresh, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewObservable: HowMuchHowOftenViewObservable

    private fun refresh() {
        clearIfEmpty(viewObservable.textInput)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_how_much_how_often, container, false)
        // Ties LiveData-bound expressions in the layout to the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // activity!! throws if the fragment has no attached activity.
        viewObservable = HowMuchHowOftenViewObservable(
            lifecycleOwner = viewLifecycleOwner,
            context = activity!!,
            claimsViewModel = viewModel,
            onNextClicked = ::refresh
        )
        viewObservable.observeLifecycle(viewLifecycleOwner)

        binding.setVariable(BR.viewObservable, viewObservable)
        // The observable doubles as the text-change callback for the field.
        bindEditText(
            binding.root.findViewById(ClaimsViewIds.claims_text_field_below_single_select),
            viewObservable.textInput,
            viewObservable
        )
        return binding.root
    }
}
