/*
 * Builds the job-active select screen of the moving-to-a-new-location flow. It makes a
 * JobActiveViewObservable over the inherited viewModel, registers it with the view lifecycle and
 * binds it into the select-input layout shared with FamilyMemberFragment.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.jobactive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.binding.resources.BindingIds
import generated.app.binding.resources.LayoutIds

class JobActiveFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = JobActiveViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        // The root is not attached here because the fragment manager adds it to container. Passing
        // true would attach the view twice.
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.selectInputLayout, container, false)
        viewDataBinding.setVariable(BindingIds.viewObservable, viewObservable)
        // Uses the view's lifecycle owner so binding observers stop when this view is destroyed,
        // even if the fragment survives.
        viewDataBinding.lifecycleOwner = this.viewLifecycleOwner
        return viewDataBinding.root
    }
}
