/*
 * Shows one free-text question. The observable is bound to the layout, its optional maxLength is
 * copied onto textInput, and the text field is then tied to textInput and the observable through
 * bindEditText. The observable calls revalidate, which clears textInput if it is empty.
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

class SingleTextFieldFragment : AbstractClaimsFragment() {
    lateinit var viewObservable: SingleTextFieldViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_single_text_field, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        viewObservable = SingleTextFieldViewObservable(activity!!, viewModel, this::revalidate).apply {
            observeLifecycle(viewLifecycleOwner)
        }

        binding.setVariable(BindingIds.viewObservable, viewObservable)

        // When maxLength is null, textInput keeps whatever limit it already has; otherwise the
        // value goes through toInt and is set before bindEditText receives textInput.
        viewObservable.maxLength?.let {
            viewObservable.textInput.maxLength = it.toInt()
        }

        // The layout must contain this id, or the non-null View assignment fails.
        val editText: View = binding.root.findViewById(ClaimsViewIds.claims_text_field)
        bindEditText(editText, viewObservable.textInput, viewObservable)

        return binding.root
    }

    /**
     * Callback given to the observable; clears textInput via clearIfEmpty when it is empty.
     */
    private fun revalidate() {
        clearIfEmpty(viewObservable.textInput)
    }
}
