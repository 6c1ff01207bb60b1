/*
 * Builds the screen for the lived-at-different-address question. onCreateView creates a view
 * observable over the shared viewModel and ties it to the view lifecycle. It then inflates the
 * shared sharer select-input layout and binds the observable into it.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.livedatdifferentaddresswithsharer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.aac.resource.ids.BindingIds
import generated.aac.resource.ids.LayoutIds

class LivedAtDifferentAddressWithSharerFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // All four sharer fragments inflate the same layout, so the observable passed in here is
        // what sets this screen apart from the others.
        val viewObservable = LivedAtDifferentAddressWithSharerViewObservable(requireContext(), viewModel)
        val viewLifecycleOwner = viewLifecycleOwner
        viewObservable.registerLifecycle(viewLifecycleOwner)

        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        val binding  =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.aacAddEditSharerDetailsSelectInput,
                container,
                false
            )

        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner


        return binding.root
    }
}
