/*
 * Builds the screen that asks whether other people live with the user, on the same option-list
 * layout as the other accommodation-update questions. The observable is created first because
 * setVariable needs it, and it is registered with the view lifecycle owner before the layout is
 * inflated.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.otherpeoplelivingwithyou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * # otherPeopleLivingWithYou View
 * * aac_fragment_optionlist_next_cancel.xml
 */
class OtherPeopleLivingWithYouFragment : AbstractAddressAccommodationContactFragment()  {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = OtherPeopleLivingWithYouViewObservable(viewModel)
        viewObservable.observeLifecycle(this.viewLifecycleOwner)
        val binding = DataBindingUtil.inflate(inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false) as ViewDataBinding
        // Data binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        // Setting an owner lets the binding follow LiveData that the layout reads, and using the
        // view's owner stops that when the view is torn down.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
