/*
 * Builds the type of accommodation screen, which differs from its siblings in two ways. It
 * inflates its own typeOfAccommodation layout, and it passes requireContext() to the observable
 * for colour lookup and binding.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofaccommodation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.app.core.resources.BindingIds
import common.app.core.resources.LayoutIds

class TypeOfAccommodationFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireContext() throws if the fragment is not attached; onCreateView runs while
        // attached, so a context is available here.
        val observable = TypeOfAccommodationViewObservable(viewModel, requireContext())
        observable.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.typeOfAccommodation, container, false)
        binding.setVariable(BindingIds.observable, observable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
