/*
 * Shows the home-ownership date-of-purchase screen. onCreateView builds a
 * DateOfPurchaseViewObservable from the shared viewModel and the fragment context, and registers
 * it with viewLifecycleOwner. It then inflates the data-bound layout, passes the observable in as
 * the BR_VIEW_OBSERVABLE variable, and returns the root view.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.homeownership.dateofpurchase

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

class DateOfPurchaseFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Typed as AbstractAacViewObservable because the fragment only calls registerLifecycle and
        // sets the binding variable, and needs no date-specific members.
        val viewObservable: AbstractAacViewObservable =
            DateOfPurchaseViewObservable(viewModel, requireContext())

        viewObservable.registerLifecycle(viewLifecycleOwner)

        val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.CONTAIN_COM_DHS_ADDRESS_ACCOMMODATION_CONTACT_VIEWS_ACCOMMODATION_HOME_OWNERSHIP_DATE_OF_PURCHASE_DATEOFPURCHASEFRAGMENT_VM,
            container,
            false
        )

        viewBinding.setVariable(BindingIds.BR_VIEW_OBSERVABLE, viewObservable)
        // The same viewLifecycleOwner drives both the observable and the binding.
        viewBinding.lifecycleOwner = this.viewLifecycleOwner
        return viewBinding.getRoot()
    }
}
