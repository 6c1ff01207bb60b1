/*
 * Creates the view for the caring-for-someone question. A CaringForSomeoneViewObservable is built
 * from the shared view model, registered with the view lifecycle owner and set as the binding's
 * viewObservable variable. The binding's root is then returned.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.caringforsomeone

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

class CaringForSomeoneFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A fresh observable is made for every new view and registered with that view's lifecycle
        // owner.
        val bindingVo: AbstractAacViewObservable =
            CaringForSomeoneViewObservable(viewModel).apply { registerLifecycle(viewLifecycleOwner) }

        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.differentEducationProvider,
            container,
            false
        ).run {
            setVariable(
                BindingIds.viewObservable, bindingVo
            )
            // Without a lifecycle owner, LiveData read by the binding's expressions would not push
            // updates into the layout.
            lifecycleOwner = viewLifecycleOwner
            root
        }
    }
}
