/*
 * Inflates the confirm-homelessness layout and binds it to a view observable built from the shared
 * view model and a context, which it uses for colours and dialogs. The observable follows the view
 * lifecycle.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.confirmhomelessness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ConfirmHomelessnessFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = with(DataBindingUtil.inflate<ViewDataBinding>(
        inflater,
        R.layout.aac_fragment_confirm_homelessness, container, false
    )
    ) {
        val viewObservable =
            ConfirmHomelessnessViewObservable(viewModel, requireContext()).apply {
                observeLifecycle(viewLifecycleOwner)
            }

        // 307 is the binding variable id of the view observable
        setVariable(307, viewObservable)
        lifecycleOwner = viewLifecycleOwner
        root
    }
}
