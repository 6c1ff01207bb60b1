/*
 * Creates the view for the caring-for-someone introduction screen. Its observable needs a Context
 * as well as the shared view model, so it can read its heading text from resources when it is
 * built. It is then tied to the view lifecycle and bound into the caringForSomeoneIntroduction
 * layout as viewObservable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.caringforsomeone.introduction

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

class CaringForSomeoneIntroductionFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // requireContext throws IllegalStateException when the fragment is not attached to a host.
        val bindingVo: AbstractAacViewObservable =
            CaringForSomeoneIntroductionViewObservable(
                viewModel,
                requireContext()
            ).apply { registerLifecycle(viewLifecycleOwner) }

        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.caringForSomeoneIntroduction,
            container,
            false
        ).run {
            setVariable(
                BindingIds.viewObservable,
                bindingVo
            )
            // Lets LiveData in the layout's expressions update it only while this view's lifecycle
            // is active.
            lifecycleOwner = viewLifecycleOwner
            root
        }
    }
}
