/*
 * Inflates a data-bound option-list layout and wires it to a new
 * OwnedByPrivateCompanyViewObservable made from the fragment's view model, tying the observable to
 * the view lifecycle before inflating.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.homeownership.ownedbyprivatecompany

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class OwnedByPrivateCompanyFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built anew on each onCreateView, so it lasts only as long as this view.
        val observable: AbstractAacViewObservable = OwnedByPrivateCompanyViewObservable(getAacViewModel())

        observable.observeLifecycle(viewLifecycleOwner)
        // Passing false leaves attaching to the fragment framework, which adds the returned root
        // itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
        )

        binding.setVariable(307, observable)
        // Lets the binding observe any LiveData its layout expressions read, and stop when this
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
