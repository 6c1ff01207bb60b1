/*
 * Builds the screen for the question about no longer owning a former home. onCreateView wraps the
 * fragment's inherited viewModel in a NoLongerOwnFormerHomeViewObservable and ties that observable
 * to the view lifecycle owner. It then inflates the shared option-list layout through data binding
 * and hands the observable to that layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.nolongerownformerhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * # noLongerOwnFormerHome View
 * * aac_fragment_optionlist_next_cancel.xml
 */
class NoLongerOwnFormerHomeFragment : AbstractAddressAccommodationContactFragment()  {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = NoLongerOwnFormerHomeViewObservable(viewModel)
        viewObservable.observeLifecycle(this.viewLifecycleOwner)
        // Passing false leaves adding the view to the container to the fragment framework, which
        // attaches the root that this method returns.
        val binding = DataBindingUtil.inflate(inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false) as ViewDataBinding
        // Data binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
