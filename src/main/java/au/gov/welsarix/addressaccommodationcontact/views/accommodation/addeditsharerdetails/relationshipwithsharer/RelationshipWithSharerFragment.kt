/*
 * Hosts the relationship-with-sharer question. It registers a RelationshipWithSharerViewObservable
 * with the view lifecycle owner, then wires it into the same select-input layout the other sharer
 * screens use.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.relationshipwithsharer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.aac.resource.ids.BindingIds
import generated.aac.resource.ids.LayoutIds

class RelationshipWithSharerFragment: AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = RelationshipWithSharerViewObservable(viewModel)
        val viewLifecycleOwner = viewLifecycleOwner
        viewObservable.registerLifecycle(viewLifecycleOwner)

        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.aacAddEditSharerDetailsSelectInput,
                container,
                false
            )

        // Binding the observable under BindingIds.viewObservable is how the shared layout reads
        // this screen's data. Without this call, that layout variable stays unset.
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Without a lifecycle owner, data binding does not observe LiveData used in the layout
        // expressions.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
