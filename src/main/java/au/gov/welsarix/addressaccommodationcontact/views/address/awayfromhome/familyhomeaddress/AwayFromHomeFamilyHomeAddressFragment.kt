/*
 * Creates the view for the family home address screen. An
 * AwayFromHomeFamilyHomeAddressViewObservable is built from the shared view model and registered
 * with the view lifecycle owner. It is then bound as the layout's viewObservable variable before
 * the binding's root is returned.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.awayfromhome.familyhomeaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.ui.resources.BindingIds
import generated.app.ui.resources.LayoutIds

class AwayFromHomeFamilyHomeAddressFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bindingVo: AbstractAacViewObservable =
            AwayFromHomeFamilyHomeAddressViewObservable(viewModel).apply { registerLifecycle(viewLifecycleOwner) }

        // Inflates without attaching, because the fragment framework adds the returned root to
        // container.
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.differentEducationProvider,
            container,
            false
        ).run {
            // The Boolean that setVariable returns is ignored; it is false when the layout
            // declares no such variable.
            setVariable(
                BindingIds.viewObservable, bindingVo
            )
            lifecycleOwner = viewLifecycleOwner
            root
        }
    }
}
