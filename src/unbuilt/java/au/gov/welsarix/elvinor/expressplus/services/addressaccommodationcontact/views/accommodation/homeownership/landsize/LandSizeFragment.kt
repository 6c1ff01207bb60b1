/*
 * Builds the land-size question screen: a LandSizeViewObservable built from the shared view model
 * is tied to the view's lifecycle and bound into the option-list layout with next and cancel
 * controls, whose root is returned.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.homeownership.landsize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class LandSizeFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val observable: AbstractAacViewObservable =
            LandSizeViewObservable(
                aacViewModel()
            )
        observable.observeLifecycle(viewLifecycleOwner)
        // The more-than-one-title screen uses this same layout; only the observable bound into it
        // differs.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.aac_fragment_optionlist_next_cancel,
                container,
                false
            )
        // Variable id 307 matches the other fragments, so each layout here receives its observable
        // under a single id.
        binding.setVariable(307, observable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
