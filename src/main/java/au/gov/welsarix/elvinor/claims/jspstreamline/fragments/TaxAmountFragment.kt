/*
 * Asks for a tax amount. It reuses the single-text-field layout and SingleTextFieldViewObservable,
 * binds the observable and text field the same way as SingleTextFieldFragment, and clears
 * textInput through revalidate when it is empty.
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
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SingleTextFieldViewObservable

class TaxAmountFragment : AbstractClaimsFragment() {
    lateinit var viewObservable: SingleTextFieldViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The same layout as SingleTextFieldFragment, but no maxLength is copied onto textInput
        // here.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_single_text_field, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewObservable = SingleTextFieldViewObservable(activity!!, viewModel, this::revalidate).apply {
            observeLifecycle(viewLifecycleOwner)
        }
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        val editText : View = binding.root.findViewById<View>(ClaimsViewIds.claims_text_field)
        bindEditText(editText, viewObservable.textInput, viewObservable)
        return binding.root
    }

    /**
     * Called by the observable; empties textInput via clearIfEmpty when it has no content.
     */
    private fun revalidate() {
        clearIfEmpty(viewObservable.textInput)
    }
}
