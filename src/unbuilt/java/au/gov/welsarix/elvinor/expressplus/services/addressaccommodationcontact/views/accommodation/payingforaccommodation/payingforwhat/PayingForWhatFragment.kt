/*
 * Builds a multi-select option-list screen: it creates a PayingForWhatViewObservable on the shared
 * view model, starts it following the view lifecycle, inflates a data-bound layout and hands the
 * observable to that layout. Each onCreateView call makes a new observable, so nothing is kept
 * between view creations.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.payingforwhat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment

import au.gov.welsarix.centrelinkexpressplus.R

class PayingForWhatFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable: AbstractAacViewObservable = PayingForWhatViewObservable(getAacViewModel())
        val lifecycleOwner = viewLifecycleOwner
        viewObservable.observeLifecycle(lifecycleOwner)
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        val inflate: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.aac_fragment_optionlist_multi_text_next_cancel, container, false)
        inflate.setVariable(307,viewObservable)
        // Without a lifecycle owner, the binding would not refresh LiveData expressions in the
        // layout.
        inflate.lifecycleOwner = lifecycleOwner
        return inflate.root
    }
}
