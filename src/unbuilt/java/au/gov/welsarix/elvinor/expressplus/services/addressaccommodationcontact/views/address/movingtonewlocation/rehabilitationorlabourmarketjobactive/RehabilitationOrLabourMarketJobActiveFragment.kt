/*
 * Shows the job-active step of the moving-to-a-new-location flow with the generic option-list
 * layout. The RehabilitationOrLabourMarketJobActiveViewObservable, created from the inherited
 * viewModel, decides which property the list reads.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.rehabilitationorlabourmarketjobactive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment

import au.gov.welsarix.centrelinkexpressplus.R

class RehabilitationOrLabourMarketJobActiveFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val observable: AbstractAacViewObservable =
            RehabilitationOrLabourMarketJobActiveViewObservable(viewModel)

        // The observable is registered against the view lifecycle owner before inflation, so its
        // observation ends with this view and not with the fragment.
        observable.observeLifecycle(viewLifecycleOwner)

        // container supplies layout params, and false leaves attaching the root to the fragment
        // manager; passing true would attach it a second time.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.aac_fragment_optionlist_next_cancel,
                container,
                false
            )

        // Data binding variable id of the view observable
        binding.setVariable(307, observable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
