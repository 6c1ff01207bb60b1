/*
 * Builds the screen for the question about paying site or mooring fees. onCreateView makes a new
 * HomeOwnershipPaySiteOrMooringFeesViewObservable from the inherited viewModel and ties it to the
 * view lifecycle. It then inflates the layout and binds the observable to it, so each time the
 * view is recreated it gets a fresh observable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.homeownership.paysiteormooringfees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.binding.ids.BindingIds
import generated.app.binding.ids.LayoutIds

class HomeOwnershipPaySiteOrMooringFeesFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = HomeOwnershipPaySiteOrMooringFeesViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, LayoutIds.A,
            container, false
        )
        binding.setVariable(BindingIds.n, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
