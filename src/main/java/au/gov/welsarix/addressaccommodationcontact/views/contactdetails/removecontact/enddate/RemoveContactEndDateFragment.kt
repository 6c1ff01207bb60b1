/*
 * Builds the end-date screen for removing contact details. It creates a
 * RemoveContactEndDateViewObservable from the shared view model and this fragment's context, ties
 * it to the view lifecycle, and inflates the date picker layout with it bound.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.removecontact.enddate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.common.core.resources.BindingIds
import app.common.core.resources.LayoutIds

class RemoveContactEndDateFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The local viewModel shadows the inherited property, but its own initializer still reads
        // the inherited one, because a Kotlin local is not in scope until it is declared.
        // requireContext throws if the fragment is not attached.
        val viewModel = RemoveContactEndDateViewObservable(viewModel, requireContext())
        val lifecycleOwner = viewLifecycleOwner
        viewModel.registerLifecycle(lifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.date_picker, container,
                false)
        binding.setVariable(BindingIds.viewObservable, viewModel)
        binding.lifecycleOwner = lifecycleOwner
        return binding.root
    }
}
