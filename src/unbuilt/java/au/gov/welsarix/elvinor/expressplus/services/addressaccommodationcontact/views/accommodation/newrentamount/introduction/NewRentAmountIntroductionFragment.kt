/*
 * Builds the introduction screen of the new-rent-amount flow. It creates an introduction
 * observable from the shared aacViewModel and the context, ties it to the view lifecycle, and
 * binds it into the rent introduction layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.newrentamount.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class NewRentAmountIntroductionFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The context is passed because this observable builds its styled banner text and colour
        // from resources when it is constructed.
        val viewObservable = NewRentAmountIntroductionViewObservable(aacViewModel, requireContext()).also {
            it.observeLifecycle(viewLifecycleOwner)
        }
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_new_rent_introduction,
            container,
            false
        ).apply {
            setVariable(307, viewObservable)
            // The binding follows the view lifecycle, so it does not update a destroyed view.
            lifecycleOwner = this@NewRentAmountIntroductionFragment.viewLifecycleOwner
        }.root
    }
}
