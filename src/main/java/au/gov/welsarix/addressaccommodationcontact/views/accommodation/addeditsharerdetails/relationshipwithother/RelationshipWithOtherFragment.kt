/*
 * Follows the same steps as the other sharer screens. It builds a
 * RelationshipWithOtherViewObservable on viewModel and registers it with the view lifecycle owner.
 * It then inflates the shared select-input layout and hands the observable to it.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.relationshipwithother

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.aac.resource.ids.BindingIds
import generated.aac.resource.ids.LayoutIds

class RelationshipWithOtherFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = RelationshipWithOtherViewObservable(viewModel)
        val viewLifecycleOwner = viewLifecycleOwner
        // Reading viewLifecycleOwner once keeps the registration and the binding on the same
        // owner. That owner ends when the view is destroyed, not when the fragment is.
        viewObservable.registerLifecycle(viewLifecycleOwner)

        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.aacAddEditSharerDetailsSelectInput,
                container,
                false
            )

        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // The root is returned unattached; the fragment manager places it in container.
        return binding.root
    }
}
