/*
 * Shows the Emr terms and conditions screen. An EmrTermsAndConditionsViewObservable, given the
 * fragment's Context, is tied to the view lifecycle and bound into the text and next layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.emrtermsandconditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class EmrTermsAndConditionsFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireContext() throws if the fragment is not attached, but during onCreateView it is
        // attached, and the observable keeps this Context for markdown handling and the browser
        // dialog.
        val observable: AbstractAacViewObservable = EmrTermsAndConditionsViewObservable(aacViewModel, requireContext()).apply {
            observeLifecycle(viewLifecycleOwner)
        }
        return DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.aac_fragment_text_next,
                container,
                false
        ).apply {
            // 307 is the generated binding id of the view observable variable
            setVariable(307, observable)
            // Without a lifecycle owner, the binding would not observe LiveData values used in the
            // layout.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
