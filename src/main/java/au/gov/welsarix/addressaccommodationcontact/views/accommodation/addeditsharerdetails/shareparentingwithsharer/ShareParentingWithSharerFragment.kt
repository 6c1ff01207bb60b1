/*
 * Shows the share-parenting-with-sharer question by the same steps as the other sharer fragments.
 * It creates the view observable on viewModel, registers it with the view lifecycle, inflates the
 * shared select-input layout and binds the observable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.shareparentingwithsharer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.aac.resource.ids.BindingIds
import generated.aac.resource.ids.LayoutIds

class ShareParentingWithSharerFragment: AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = ShareParentingWithSharerViewObservable(viewModel)
        val viewLifecycleOwner = viewLifecycleOwner
        // The view lifecycle owner is used rather than the fragment itself, since a fragment on
        // the back stack can outlive its view and later recreate it.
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

        return binding.root
    }
}
