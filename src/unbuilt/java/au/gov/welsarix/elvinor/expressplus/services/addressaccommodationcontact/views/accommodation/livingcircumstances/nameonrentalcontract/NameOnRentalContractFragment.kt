/*
 * Builds the screen for the name on the rental contract. It creates a
 * NameOnRentalContractViewObservable from the inherited view model and registers it with the
 * view's lifecycle owner. It then inflates the shared option list layout and returns its root
 * view.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.nameonrentalcontract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class NameOnRentalContractFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = NameOnRentalContractViewObservable(viewModel)
        // A new observable is made per created view and registered against that view's lifecycle,
        // not the fragment's longer one.
        viewObservable.observeLifecycle(viewLifecycleOwner)
        // attachToParent is false because the fragment manager inserts the returned view into the
        // container.
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
        ).apply {
            // The observable fills binding variable 307, and lifecycleOwner lets LiveData in the
            // layout keep the views current only while this view is alive.
            setVariable(307, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
