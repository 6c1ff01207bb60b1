/*
 * Builds the extreme-circumstances statement screen. It creates a view observable over the shared
 * address view model and ties its observation to the view lifecycle. It then binds that observable
 * into a single-input layout and wires the layout's EditText to the observable's first text-field
 * model. Text edits go from the EditText through the field model's callback into editFinished, so
 * the observable has to exist before the field is attached.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.extremecircumstancesstatement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ExtremeCircumstancesStatementFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val viewObservable = ExtremeCircumstancesStatementViewObservable(getAacViewModel())

        viewObservable.observeLifecycle(viewLifecycleOwner)

        // attachToParent is false because the fragment manager adds the returned root itself, and
        // container only supplies layout params.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.aac_fragment_input_next, container, false
        )
        // 307 is the generated data-binding id of the view observable variable
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // The layout must contain aac_text_field_input with tiet_text_field_id inside it.
        // Otherwise the nested lookup is made on a null view and fails.
        val textInputBinder = binding.root.findViewById<View>(R.id.aac_text_field_input)
        val tfModel = viewObservable.getTextFieldOne()
        tfModel.attachEditText(
            textInputBinder.findViewById<EditText>(R.id.tiet_text_field_id)
        ) { jsMethod, value ->
            viewObservable.editFinished(jsMethod, value)
        }
        return binding.root
    }
}
