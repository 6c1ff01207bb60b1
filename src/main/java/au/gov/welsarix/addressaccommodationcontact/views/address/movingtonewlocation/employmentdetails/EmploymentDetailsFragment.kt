/*
 * Builds the employment details screen. It creates the observable with the viewModel and a
 * context, binds it into the employment details layout, then wires each text input's inner edit
 * text to the matching field model on the observable through setEditTextListeners.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.employmentdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.mobile.core.resources.BindingIds
import common.mobile.core.resources.IdResources
import common.mobile.core.resources.LayoutIds

/**
 * Fragment for the moving to a new location employment details screen.
 */
class EmploymentDetailsFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The context is taken here, while the fragment is attached; requireContext() throws when
        // it is not.
        val viewObs = EmploymentDetailsViewObservable(viewModel, requireContext())
        viewObs.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.employment_details,
            container,
            false
        )
        binding.setVariable(BindingIds.viewObservable, viewObs)
        binding.lifecycleOwner = viewLifecycleOwner

        // Each input is a compound view found by its id in the root, and its edit text is looked
        // up inside it by a shared inner id. The this@ label is needed because, inside apply, this
        // is the found view.
        binding.root.findViewById<View>(IdResources.employer_name).apply {
            this@EmploymentDetailsFragment.setEditTextListeners(
                viewObs.nameField,
                this.findViewById(IdResources.tiet_text_field_id),
                viewObs
            )
        }

        binding.root.findViewById<View>(IdResources.employer_phone).apply {
            this@EmploymentDetailsFragment.setEditTextListeners(
                viewObs.contactField,
                this.findViewById(IdResources.tiet_text_field_id),
                viewObs
            )
        }

        binding.root.findViewById<View>(IdResources.employer_address).apply {
            this@EmploymentDetailsFragment.setEditTextListeners(
                viewObs.addressField,
                this.findViewById(IdResources.tiet_text_field_id),
                viewObs
            )
        }

        return binding.root
    }
}
