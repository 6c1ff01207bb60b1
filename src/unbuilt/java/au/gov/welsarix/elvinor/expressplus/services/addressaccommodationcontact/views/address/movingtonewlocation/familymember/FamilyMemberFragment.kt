/*
 * Builds the family-member screen. It creates the screen's view observable from the shared address
 * view model, starts observation against the view lifecycle, then inflates an option-list layout
 * with next and cancel and binds the observable into it. Unlike the statement screen, it wires no
 * views by hand after binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.familymember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class FamilyMemberFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val viewObservable: AbstractAacViewObservable = FamilyMemberViewObservable(getAacViewModel())
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false
        )
        // 307 is the generated data-binding id of the view observable variable
        binding.setVariable(307, viewObservable)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
