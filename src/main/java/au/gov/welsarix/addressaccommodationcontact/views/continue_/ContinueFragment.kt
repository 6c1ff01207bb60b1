/*
 * Shows the Continue screen by pairing a ContinueViewObservable with a data-binding layout. The
 * observable is tied to the fragment's view lifecycle, set as the layout's viewObservable
 * variable, and the binding gets the same lifecycle owner so bound values stay current while the
 * view exists.
 */
package au.gov.welsarix.addressaccommodationcontact.views.continue_

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.mobile.core.feature.BindingIds
import shared.mobile.core.feature.LayoutIds

class ContinueFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val continueViewObservable = ContinueViewObservable(viewModel)
        continueViewObservable.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.fragmentContinue, container, false)
        binding.setVariable(BindingIds.viewObservable, continueViewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
