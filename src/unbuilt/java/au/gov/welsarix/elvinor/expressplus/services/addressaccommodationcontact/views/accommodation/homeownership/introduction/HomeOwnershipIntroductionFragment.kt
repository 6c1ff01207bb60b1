/*
 * Builds the home-ownership introduction screen: a HomeOwnershipIntroductionViewObservable made
 * from the shared view model is tied to the view's lifecycle and bound into the text-and-next
 * layout, whose root is returned.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.homeownership.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class HomeOwnershipIntroductionFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Unlike the date screen, no Context is passed; this observable takes only the view model.
        val observable: AbstractAacViewObservable =
            HomeOwnershipIntroductionViewObservable(
                aacViewModel()
            )
        observable.observeLifecycle(viewLifecycleOwner)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.aac_fragment_text_next, container, false)
        // The observable is handed to the layout under binding variable id 307, the same id that
        // each fragment here uses for its observable.
        binding.setVariable(307, observable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
