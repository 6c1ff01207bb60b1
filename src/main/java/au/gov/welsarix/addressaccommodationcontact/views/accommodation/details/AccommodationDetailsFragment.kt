/*
 * Shows the accommodation details screen, which has no text inputs. onCreateView builds an
 * AccommodationDetailsViewObservable from the shared viewModel and a context, registers it with
 * the view lifecycle, and binds it into the inflated layout.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment

import core.shared.base.resources.BindingIds
import core.shared.base.resources.LayoutIds

class AccommodationDetailsFragment() : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() throws if the fragment is not attached to a context. Here it is read
        // inside onCreateView, and the observable keeps the context for its markdown text.
        val viewObservable: AbstractAacViewObservable = AccommodationDetailsViewObservable(
            viewModel, requireContext()
        )

        viewObservable.registerLifecycle(viewLifecycleOwner)

        val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.CONTAIN_COM_DHS_ADDRESS_ACCOMMODATION_CONTACT_VIEWS_ACCOMMODATION_DETAILS_ACCOMMODATIONDETAILSFRAGMENT_VM,
            container,
            false
        )
        viewBinding.setVariable(BindingIds.BR_VIEW_OBSERVABLE, viewObservable)
        // Setting lifecycleOwner lets LiveData used in the layout update the views only while the
        // view lifecycle is active.
        viewBinding.lifecycleOwner = this.viewLifecycleOwner

        return viewBinding.getRoot()
    }
}
