/*
 * Builds the extreme circumstances screen. It creates the observable with the fragment's
 * resources, ties it to the view lifecycle, inflates the layout and exposes the observable as a
 * binding variable. No views are looked up or wired by hand here.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.extremecircumstances

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ExtremeCircumstancesFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The declared type is the abstract base, since only base members are called here.
        val viewObservable: AbstractAacViewObservable = ExtremeCircumstancesViewObservable(viewModel, resources)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        // Inflate this data binding layout
        val fragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.aac_fragment_extreme_circumstances, container, false
        ) as ViewDataBinding

        // binding variable id of the view observable
        fragmentBinding.setVariable(307, viewObservable)
        // Without a lifecycle owner, LiveData used in binding expressions would not push later
        // changes to the views.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner

        // Inflation used attachToParent false, so the root is returned unattached for the fragment
        // to add.
        return fragmentBinding.root
    }
}
