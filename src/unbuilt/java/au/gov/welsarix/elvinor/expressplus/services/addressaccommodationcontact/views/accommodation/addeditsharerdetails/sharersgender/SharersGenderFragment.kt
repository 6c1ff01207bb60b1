/*
 * Builds the sharer's gender screen by binding a SharersGenderViewObservable to the option-list
 * layout with next and cancel actions. Unlike the age and relationship screens, it attaches no
 * edit text, because its observable tracks only a selected index.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharersgender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class SharersGenderFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {

        // The variable is typed as the base class because only base members are used here.
        val observable: AbstractAacViewObservable = SharersGenderViewObservable(viewModel)
        observable.observeLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false)
            .apply {
                setVariable(307, observable)
                lifecycleOwner = viewLifecycleOwner
            }

        // This returns a non-null root even though the signature allows null.
        return binding.root
    }
}
