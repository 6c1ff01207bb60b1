/*
 * Builds the view for the screen that records the type of relationship with a sharer. It creates a
 * TypeOfRelationshipWithSharerViewObservable over the shared view model and registers it with the
 * view lifecycle. It then inflates the layout with that observable as its binding variable and
 * connects the edit text inside the relationship text input container to the observable's primary
 * text field.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.typeofrelationshipwithsharer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.app.shared.res.BindingIds
import common.app.shared.res.IdResources
import common.app.shared.res.LayoutIds

/**
 * Fragment for updating/displaying details of the type of relationship with a sharer.
 */
class TypeOfRelationshipWithSharerFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel = this.viewModel
        val uiModel = TypeOfRelationshipWithSharerViewObservable(viewModel)
        uiModel.registerLifecycle(viewLifecycleOwner)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.fragment_type_of_relationship_with_sharer, container, false).apply {
                setVariable(BindingIds.viewObservable, uiModel)
                lifecycleOwner = viewLifecycleOwner
            }
        // The shared tiet_text_field_id is looked up only inside the relationship input container,
        // not across the whole layout.
        binding.root.findViewById<View>(IdResources.relationship_text_input)
            .let { root ->
                uiModel.primaryTextField.attachEditText(root.findViewById(IdResources.tiet_text_field_id)) { jSMethod, value ->
                    uiModel.editFinished(jSMethod, value)
                }
            }
        return binding.root
    }

}
