/*
 * Builds the screen for one single-select question. A view observable is created over the shared
 * view model and tied to the view lifecycle. It is then handed to a data-bound layout as its
 * observable variable, and the layout root is returned.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.livingsituationemergencyaccommodation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.app.core.resources.BindingIds
import common.app.core.resources.LayoutIds

class LivingSituationEmergencyAccommodationFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val observable = LivingSituationEmergencyAccommodationViewObservable(viewModel)
        observable.registerLifecycle(viewLifecycleOwner)
        // Passing false leaves attaching the root to the fragment manager, as onCreateView
        // requires.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.singleSelectInput, container, false)
        binding.setVariable(BindingIds.observable, observable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
