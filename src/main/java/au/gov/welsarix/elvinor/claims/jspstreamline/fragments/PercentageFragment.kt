/*
 * Builds a single text-field screen with the percentage layout. onCreateView inflates the layout,
 * creates a SingleTextFieldViewObservable that observes the view lifecycle, exposes it to the
 * layout, caps its input and binds the percentage EditText to it. clearEmptyFields is handed to
 * the observable as a callback and passes that one input to clearIfEmpty.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SingleTextFieldViewObservable
import app.common.core.claims.res.BR
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds

class PercentageFragment: AbstractClaimsFragment() {
    lateinit var viewObservable: SingleTextFieldViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_single_text_field_percentage, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // activity!! throws if the fragment is not attached to an activity when the view is
        // created.
        viewObservable = SingleTextFieldViewObservable(activity!!, viewModel) { clearEmptyFields() }.apply {
            observeLifecycle(viewLifecycleOwner)
        }
        binding.setVariable(BR.viewObservable, viewObservable)
        // Limits the input to three characters, assigned before the input is passed to
        // bindEditText.
        viewObservable.textInput.maxLength = 3
        bindEditText(binding.root.findViewById(ClaimsViewIds.claims_text_field_percentage), viewObservable.textInput, viewObservable)
        return binding.root
    }

    fun clearEmptyFields() {
        clearIfEmpty(viewObservable.textInput)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
