/*
 * Builds the job-active screen in the same order as the other screens of this flow. It creates the
 * view observable over the shared address view model, starts its observation on the view
 * lifecycle, inflates the option-list layout with next and cancel, binds the observable, and sets
 * the lifecycle owner before returning the root.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.jobactive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class JobActiveFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // A new observable is created on every onCreateView, so each recreated view gets observers
        // tied to its own viewLifecycleOwner.
        val viewObservable: AbstractAacViewObservable = JobActiveViewObservable(getAacViewModel())
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false
        )
        // 307 is the generated data-binding id of the view observable variable
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
