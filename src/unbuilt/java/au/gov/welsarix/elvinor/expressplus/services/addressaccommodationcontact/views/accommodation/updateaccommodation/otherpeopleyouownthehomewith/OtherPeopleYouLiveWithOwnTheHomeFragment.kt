/*
 * Builds the screen that asks whether the people the user lives with own the home. Its
 * onCreateView differs from its neighbours only in the observable class: it uses the same layout,
 * the same binding variable and the same lifecycle wiring.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.otherpeopleyouownthehomewith

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * # otherPeopleYouLiveWithOwnTheHome View
 * * aac_fragment_optionlist_next_cancel.xml
 */
class OtherPeopleYouLiveWithOwnTheHomeFragment : AbstractAddressAccommodationContactFragment()  {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = OtherPeopleYouLiveWithOwnTheHomeViewObservable(viewModel)
        viewObservable.observeLifecycle(this.viewLifecycleOwner)
        // The generic result of inflate is cast to ViewDataBinding, the base type that exposes
        // setVariable and lifecycleOwner.
        val binding = DataBindingUtil.inflate(inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false) as ViewDataBinding
        // Data binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        // Without an owner, LiveData values that the layout reads would not refresh the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
