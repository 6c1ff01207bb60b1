/*
 * Builds the family-member select screen of the moving-to-a-new-location flow. It makes a
 * FamilyMemberViewObservable over the inherited viewModel, registers it with the view's lifecycle,
 * inflates the generic select-input layout and binds the observable into it as viewObservable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.familymember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.binding.resources.BindingIds
import generated.app.binding.resources.LayoutIds

class FamilyMemberFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = FamilyMemberViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself. JobActiveFragment inflates this same select-input layout, so only the bound
        // observable makes the two screens differ.
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.selectInputLayout, container, false)
        viewDataBinding.setVariable(BindingIds.viewObservable, viewObservable)
        // With a lifecycle owner set, LiveData read by binding expressions updates the views only
        // while this view's lifecycle is active.
        viewDataBinding.lifecycleOwner = this.viewLifecycleOwner
        return viewDataBinding.root
    }
}
