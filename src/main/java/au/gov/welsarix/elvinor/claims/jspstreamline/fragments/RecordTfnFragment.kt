/*
 * Builds the record-TFN screen. onCreateView inflates the layout, creates a
 * RecordTfnViewObservable that observes the view lifecycle, exposes it to the layout, caps its
 * text input and binds the single EditText to it. clearEmptyFields is handed to the observable as
 * a callback and passes that input to clearIfEmpty, so it relies on viewObservable already being
 * set.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.RecordTfnViewObservable
import app.common.core.claims.res.BR
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds

class RecordTfnFragment : AbstractClaimsFragment() {
    lateinit var viewObservable: RecordTfnViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_record_tfn, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewObservable = RecordTfnViewObservable(activity!!, viewModel) { clearEmptyFields() }.apply {
            observeLifecycle(viewLifecycleOwner)
        }

        binding.setVariable(BR.viewObservable, viewObservable)
        // Caps the input at nine characters, assigned before the input is passed to bindEditText.
        viewObservable.textInputObservable.maxLength = 9
        bindEditText(binding.root.findViewById(ClaimsViewIds.claims_text_field), viewObservable.textInputObservable, viewObservable)

        return binding.root
    }

    fun clearEmptyFields() {
        clearIfEmpty(viewObservable.textInputObservable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
