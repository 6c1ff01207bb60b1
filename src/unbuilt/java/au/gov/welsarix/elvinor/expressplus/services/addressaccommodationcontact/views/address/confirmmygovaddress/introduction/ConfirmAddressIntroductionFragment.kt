/*
 * Builds the confirm-address introduction screen: a ConfirmAddressIntroductionViewObservable over
 * the base fragment's aacViewModel is created and tied to the view lifecycle, then the
 * aac_fragment_text_next data-binding layout is inflated with that observable bound in.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.confirmmygovaddress.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ConfirmAddressIntroductionFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Observes with viewLifecycleOwner so observation ends when the view is destroyed, even
        // while the fragment itself remains.
        val viewObservable: AbstractAacViewObservable = ConfirmAddressIntroductionViewObservable(
            aacViewModel
        ).also {
            it.observeLifecycle(viewLifecycleOwner)
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_text_next,
            container,
            false
        ).also {
            // Binding variable id of the layout's view observable
            it.setVariable(307, viewObservable)
            it.lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
