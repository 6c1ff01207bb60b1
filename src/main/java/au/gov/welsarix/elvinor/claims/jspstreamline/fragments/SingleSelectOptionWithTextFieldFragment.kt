/*
 * Shows a single-choice list with a free-text field beneath it. The observable is created with a
 * revalidate callback and bound to the layout; the text field is then found by id and linked to
 * the observable's textInput through bindEditText. When the observable calls back, revalidate
 * clears textInput if it holds nothing.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.core.claims.res.BindingIds
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SingleSelectOptionWithTextFieldViewObservable

class SingleSelectOptionWithTextFieldFragment : AbstractClaimsFragment() {
    lateinit var viewObservable: SingleSelectOptionWithTextFieldViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_single_select_text_field, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The revalidate callback reads viewObservable, so it must not run before this assignment
        // finishes.
        viewObservable = SingleSelectOptionWithTextFieldViewObservable(activity!!, viewModel, this::revalidate).apply {
            observeLifecycle(viewLifecycleOwner)
        }
        binding.setVariable(BindingIds.viewObservable, viewObservable)

        // Looked up after setVariable; the layout must contain this id, otherwise the null result
        // fails the non-null View assignment.
        val editText: View = binding.root.findViewById(ClaimsViewIds.claims_text_field_below_single_select)
        bindEditText(editText, viewObservable.textInput, viewObservable)
        return binding.root
    }

    /**
     * Called by the observable; clears textInput through the inherited clearIfEmpty when it is
     * empty.
     */
    private fun revalidate() {
        clearIfEmpty(viewObservable.textInput)
    }
}
