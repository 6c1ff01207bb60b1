/*
 * Builds the view for the joint financial commitment step, which combines an option list with a
 * free-text field. It creates the view observable, binds it to a layout with a title and subtitle,
 * and then connects the text field's EditText to the observable. That connection is made inside
 * apply, after setVariable, so the observable is already bound when edits are wired.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.jointfinancialcommitment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class JointFinancialCommitmentFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The type here is the concrete JointFinancialCommitmentViewObservable, because the code
        // below needs textFieldOne and editFinished.
        val viewObservable = JointFinancialCommitmentViewObservable(
            viewModel,
            requireContext()
        ).also { vo ->
            vo.observeLifecycle(viewLifecycleOwner)
        }

        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_title_sub_title_optionlist_next_cancel,
            container,
            false
        ).apply {
            // Binding variable id of the view observable
            setVariable(307, viewObservable)
            lifecycleOwner = viewLifecycleOwner

            // The EditText is found in two steps, first the aac_text_field_input container in the
            // root and then tiet_text_field_id inside it. If the container is absent, the second
            // lookup throws.
            val aacTextFieldInput = root.findViewById<View>(R.id.aac_text_field_input)
            // When an edit finishes, the callback passes jsMethod and value back to editFinished
            // on the same observable.
            viewObservable.textFieldOne.attachEditText(
                aacTextFieldInput.findViewById<EditText>(R.id.tiet_text_field_id)
            ) { jsMethod, value ->
                viewObservable.editFinished(jsMethod, value)
            }
        }
        return binding.root
    }
}
