/*
 * Creates the confirm homelessness screen. A ConfirmHomelessnessViewObservable is built from the
 * shared viewModel and the fragment's context, tied to the view lifecycle, and set as the binding
 * variable of the confirmHomelessness layout.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.confirmhomelessness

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
 * Fragment displayed to confirm the homelessness status
 */
class ConfirmHomelessnessFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // requireContext throws if the fragment is not attached. The observable keeps this context
        // to build and bind its message box.
        val viewObservable = ConfirmHomelessnessViewObservable(viewModel, requireContext()).apply {
            registerLifecycle(viewLifecycleOwner)
        }

        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.confirmHomelessness,
            container,
            false,
        ).apply {
            setVariable(BindingIds.viewObservable, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
