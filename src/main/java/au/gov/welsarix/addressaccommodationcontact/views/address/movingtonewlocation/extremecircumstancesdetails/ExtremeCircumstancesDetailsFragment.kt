/*
 * Builds the view for the extreme circumstances details screen in four steps: it creates the
 * date-picker observable, registers it with the view lifecycle, inflates the bound layout, and
 * sets the observable and lifecycle owner on the binding.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.extremecircumstancesdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.app.core.resources.BindingIds
import common.app.core.resources.LayoutIds

class ExtremeCircumstancesDetailsFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // requireContext() throws IllegalStateException when the fragment has no context, which
        // cannot happen while the framework is calling onCreateView.
        val observable = ExtremeCircumstancesDetailsViewObservable(viewModel, requireContext())

        observable.registerLifecycle(viewLifecycleOwner)

        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.extremeCircumstancesDetails,
                container,
                false
            )

        binding.setVariable(BindingIds.viewObservable, observable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root

    }

}
