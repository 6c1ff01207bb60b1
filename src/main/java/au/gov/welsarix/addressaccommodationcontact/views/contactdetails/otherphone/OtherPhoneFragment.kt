/*
 * Builds the screen for entering another phone number. It creates an OtherPhoneViewObservable over
 * the shared view model and ties it to the view lifecycle. It then inflates the shared
 * select-and-text-field layout with that observable bound, and wires the layout's edit text so
 * that finished edits go back to the observable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.otherphone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.common.core.resources.BindingIds
import app.common.core.resources.IdResources
import app.common.core.resources.LayoutIds

class OtherPhoneFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val viewObservable = OtherPhoneViewObservable(viewModel)
        val lifecycleOwner = viewLifecycleOwner
        // Uses the view's lifecycle owner, which is the same owner handed to the binding below, so
        // the observable and the binding share one lifecycle.
        viewObservable.registerLifecycle(lifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.select_text_field, container,
                false)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = lifecycleOwner
        val root = binding.root
        // The edit text is looked up inside the text field container rather than from the root, so
        // its id only has to be unique within that container.
        val contentState = root.findViewById<View>(IdResources.text_field_container)
        // Each finished edit passes its jsMethod and value straight to editFinished on the same
        // observable.
        viewObservable.textField.attachEditText(contentState.findViewById(IdResources.tiet_text_field_id)) { jsMethod, value ->
            viewObservable.editFinished(jsMethod, value)
        }
        return root
    }
}
