/*
 * Inflates the shared addressScreen layout to confirm the address that comes in through the myGov
 * flow. The layout is bound to a ConfirmAddressViewObservable, which is built from the context and
 * the shared viewModel and registered with the view lifecycle.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.confirmmygovaddress.confirmaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import g.a.b.b.BindingIds
import g.a.b.b.LayoutIds

/**
 * Fragment used to confirm the address that comes in via the myGov flow.
 */
class ConfirmAddressFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The constructor takes context first and viewModel second, the reverse of
        // ConfirmHomelessnessViewObservable.
        val viewObservable = ConfirmAddressViewObservable(requireContext(), viewModel).apply {
            registerLifecycle(viewLifecycleOwner)
        }

        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.addressScreen,
            container,
            false,
        ).apply {
            setVariable(BindingIds.viewObservable, viewObservable)
            // Using viewLifecycleOwner stops binding updates once this view is destroyed, even if
            // the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
