/*
 * Builds the phone entry screen. The observable is kept in a field so that the empty-field
 * callback it receives can reach it later. After binding, the text field model is attached to the
 * layout's EditText, and finished edits are routed back to the observable's editFinished.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.PhoneViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class PhoneFragment : BaseAppointmentsFragment() {

    /**
     * Assigned in onCreateView; resetPhoneIfEmpty reads it, so calling that before the first view
     * creation throws.
     */
    private lateinit var viewObservable: PhoneViewObservable

    /**
     * Commits the edit text only when the field holds no characters; non-empty input is left
     * alone.
     */
    private fun resetPhoneIfEmpty() {
        if (viewObservable.getTextFieldModel().textLength() == 0) {
            viewObservable.getTextFieldModel().commitEditText()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel = PhoneViewObservable(requireContext(), viewModel) { resetPhoneIfEmpty() }
        viewModel.observeLifecycle(viewLifecycleOwner)
        viewObservable = viewModel

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.appointments_fragment_phone,
            container,
            false
        )
        // 307 is the generated id of the layout's bound variable
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        viewObservable.getTextFieldModel().attachEditText(
            binding.root.findViewById(R.id.tiet_text_field_id)
        ) { jsMethod, value ->
            viewObservable.editFinished(jsMethod, value)
        }

        return binding.root
    }
}
