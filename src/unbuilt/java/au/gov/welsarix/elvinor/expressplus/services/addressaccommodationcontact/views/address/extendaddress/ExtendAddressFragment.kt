/*
 * Builds the extend-address screen: an ExtendAddressViewObservable made from the base fragment's
 * aacViewModel and the fragment's context is tied to the view lifecycle, then the
 * aac_fragment_extended_address data-binding layout is inflated with it bound in.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.extendaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ExtendAddressFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireContext throws if the fragment is not attached, and onCreateView runs only while
        // it is attached.
        val viewObservable: AbstractAacViewObservable = ExtendAddressViewObservable(aacViewModel, requireContext()).also {
            it.observeLifecycle(viewLifecycleOwner)
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_extended_address,
            container,
            false
        ).also {
            // Binding variable id of the layout's view observable
            it.setVariable(307, viewObservable)
            it.lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
