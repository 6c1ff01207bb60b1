/*
 * Creates a PayToLiveAtThisAddressViewObservable from the shared view model and the fragment's
 * context, and lets it follow the view lifecycle. It then inflates a data-bound option-list layout
 * and gives it the observable. The steps match the other option screens, except that this
 * observable also needs a Context.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.paytoliveatthisaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment

import au.gov.welsarix.centrelinkexpressplus.R

class PayToLiveAtThisAddressFragment : AbstractAddressAccommodationContactFragment(){
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // requireContext throws if the fragment is not attached, but a fragment is attached while
        // onCreateView runs.
        val viewObservable: AbstractAacViewObservable =
            PayToLiveAtThisAddressViewObservable(getAacViewModel(), requireContext())
        val lifecycleOwner = viewLifecycleOwner
        viewObservable.observeLifecycle(lifecycleOwner)
        val inflate: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false)
        // The observable is set under the variable id the layout reads, so the layout's
        // expressions resolve against it.
        inflate.setVariable(307, viewObservable)
        inflate.lifecycleOwner = lifecycleOwner
        return inflate.root
    }
}
