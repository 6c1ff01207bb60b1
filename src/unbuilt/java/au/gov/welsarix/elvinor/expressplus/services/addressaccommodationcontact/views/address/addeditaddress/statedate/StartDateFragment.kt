/*
 * Shows a date-picker screen whose value comes from StartDateViewObservable: onCreateView builds
 * the observable, ties it to the view lifecycle, inflates the layout and sets the observable on
 * the binding before returning the root view.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.statedate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class StartDateFragment : AbstractAddressAccommodationContactFragment() {



    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The context is only needed by the date-picker base class, and requireContext() throws
        // IllegalStateException if the fragment is not attached.
        val viewObservable = StartDateViewObservable(viewModel, requireContext())
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate(
                inflater,
                R.layout.aac_fragment_date_picker,
                container,
                false) as ViewDataBinding

        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
