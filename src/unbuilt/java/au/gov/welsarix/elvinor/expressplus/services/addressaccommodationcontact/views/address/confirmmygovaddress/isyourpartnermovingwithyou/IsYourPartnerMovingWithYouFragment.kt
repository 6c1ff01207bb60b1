/*
 * Builds the screen asking whether the partner is moving too: an
 * IsYourPartnerMovingWithYouViewObservable over the base fragment's aacViewModel is tied to the
 * view lifecycle, then the aac_fragment_optionlist_next_cancel data-binding layout is inflated
 * with that observable bound in.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.confirmmygovaddress.isyourpartnermovingwithyou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class IsYourPartnerMovingWithYouFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tied to viewLifecycleOwner, not the fragment, so its observers are dropped when the view
        // is destroyed.
        val viewObservable: AbstractAacViewObservable = IsYourPartnerMovingWithYouViewObservable(
            aacViewModel
        ).also {
            it.observeLifecycle(viewLifecycleOwner)
        }
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
        ).also {
            // Binding variable id of the layout's view observable
            it.setVariable(307, viewObservable)
            // Setting the binding's lifecycle owner lets LiveData used in the layout's expressions
            // update the views while this view is alive.
            it.lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
