/*
 * Builds the caring-for-someone introduction screen with a text layout. The observable gets the
 * fragment's Context so it can load its text, is tied to the view lifecycle, and is bound into
 * aac_fragment_text_next.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.caringforsomeone.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class CaringForSomeoneIntroductionFragment: AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireContext throws if the fragment is not attached, and the fragment is attached
        // while onCreateView runs.
        val observable = CaringForSomeoneIntroductionViewObservable(viewModel, requireContext()).apply {
            observeLifecycle(viewLifecycleOwner)
        }
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_text_next, container, false).apply{
            // 307 is the generated binding id of the layout's observable variable
            setVariable(307, observable)
            lifecycleOwner = viewLifecycleOwner
        }.root

    }
}
