/*
 * Builds the view for the in-your-name step: it makes an InYourNameViewObservable over the
 * inherited viewModel, starts its observation on the view lifecycle, then inflates an option-list
 * layout through data binding and hands the observable to it, so layout expressions read from and
 * write to that observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.inyourname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class InYourNameFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = InYourNameViewObservable(viewModel, requireContext())
        // Using viewLifecycleOwner stops observation when the view is destroyed, even if the
        // fragment itself lives on.
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val binding: ViewDataBinding =
                DataBindingUtil.inflate(inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false)
        binding.setVariable(307, viewObservable)
        // Without a lifecycle owner, bound LiveData values would not refresh the views.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
