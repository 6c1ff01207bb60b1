/*
 * Builds the more-than-one-title question screen: a MoreThanOneTitleViewObservable made from the
 * shared view model and the context is tied to the view's lifecycle and bound into the option-list
 * layout with next and cancel controls, whose root is returned.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.homeownership.morethanOnetitle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class MoreThanOneTitleFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireContext throws if the fragment is not attached, but onCreateView runs while it is
        // attached; the observable needs the context to read its subtext string.
        val observable: AbstractAacViewObservable =
            MoreThanOneTitleViewObservable(
                aacViewModel(),
                requireContext()
            )
        observable.observeLifecycle(viewLifecycleOwner)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.aac_fragment_optionlist_next_cancel,
                container,
                false
            )
        binding.setVariable(307, observable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
