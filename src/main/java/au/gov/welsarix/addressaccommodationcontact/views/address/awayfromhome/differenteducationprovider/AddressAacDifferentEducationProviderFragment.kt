/*
 * Builds the view for the different-education-provider screen. It makes a view observable from the
 * shared view model and ties it to the view's lifecycle. It then hands the observable to the
 * inflated binding as its viewObservable variable and returns the binding's root as the fragment's
 * view.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.awayfromhome.differenteducationprovider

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

internal class AddressAacDifferentEducationProviderFragment :
    AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A new observable is made and registered each time onCreateView runs, so each view
        // instance gets its own.
        val bindingVo: AbstractAacViewObservable =
            AddressAacDifferentEducationProviderViewObservable(viewModel).apply {
                registerLifecycle(
                    viewLifecycleOwner
                )
            }

        // attachToParent is false because the fragment framework adds the returned root to
        // container itself.
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.differentEducationProvider,
            container,
            false
        ).run {
            setVariable(
                BindingIds.viewObservable, bindingVo
            )
            // Gives the binding a lifecycle, so LiveData used in its expressions updates the
            // layout only while this view is active.
            lifecycleOwner = viewLifecycleOwner
            root
        }
    }
}
