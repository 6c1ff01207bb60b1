/*
 * Builds the view for a single-select question screen. It creates a view observable over the
 * fragment's viewModel, ties it to the view lifecycle, inflates the shared single-select layout
 * and gives the observable to the layout as its binding variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.extendaddress.differenteducationprovider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.mobile.core.resources.BindingIds
import common.mobile.core.resources.LayoutIds

/**
 * Fragment for the extend address different education provider screen.
 */
class ExtendAddressDifferentEducationProviderFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObs = ExtendAddressDifferentEducationProviderViewObservable(viewModel)
        viewObs.registerLifecycle(viewLifecycleOwner)
        // Passing false leaves attaching to the fragment manager, which adds the returned root to
        // the container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.single_select,
            container,
            false
        )
        binding.setVariable(BindingIds.viewObservable, viewObs)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.getRoot()
    }
}
