/*
 * Builds the family-member start date screen. Unlike the select screens, its observable also needs
 * a Context, taken with requireContext. The view is the shared date-input layout, with the
 * observable bound in as viewObservable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.malepfamilymemberstartdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.binding.resources.BindingIds
import generated.app.binding.resources.LayoutIds

class MalepFamilyMemberStartDateFragment: AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Copies the inherited viewModel from the base fragment into a local before it is passed
        // to the observable.
        val viewModel = super.viewModel
        // requireContext throws IllegalStateException when the fragment is detached. By
        // onCreateView the fragment is attached, so this returns the host context.
        val context = requireContext()
        val viewObservable = MalepFamilyMemberStartDateViewObservable(viewModel, context)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        // attachToParent is false, leaving the fragment manager to add the root to container.
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.dateInputLayout, container, false)
        viewDataBinding.setVariable(BindingIds.viewObservable, viewObservable)
        viewDataBinding.lifecycleOwner = this.viewLifecycleOwner
        return viewDataBinding.root
    }
}
