/*
 * Builds the employment details screen from an EmploymentDetailsViewObservable made on the shared
 * view model and the fragment's context. The observable is tied to the view lifecycle first, then
 * handed to the inflated data-binding layout. After that, three included field layouts are each
 * bound by hand to one of the observable's text-field models through the inherited bindTextField.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.employmentdetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class EmploymentDetailsFragment : AbstractAddressAccommodationContactFragment() {

    /**
     * Each of the three included field layouts holds an input with the same id,
     * tiet_text_field_id, so the lookup is repeated inside each container; the lint warning for
     * repeated findViewById calls is suppressed for that reason.
     */
    @SuppressLint("RepeatedFindViewById")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewObservable = EmploymentDetailsViewObservable(viewModel, requireContext())
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val fragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.aac_fragment_employment_details,
            container,
            false
        ) as ViewDataBinding

        // binding variable id of the view observable
        fragmentBinding.setVariable(307, viewObservable)
        // The view lifecycle is used, not the fragment's own, because the fragment can outlive its
        // view.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner

        //region binding TextFieldModel
        fragmentBinding.root.findViewById<View>(R.id.employment_details_name).also {
            // Searching inside the container it, not the whole root, is what picks this field's
            // input rather than the first tiet_text_field_id in the layout.
            bindTextField(viewObservable.nameModel, it.findViewById(R.id.tiet_text_field_id), viewObservable)
        }

        fragmentBinding.root.findViewById<View>(R.id.employment_details_phone).also {
            bindTextField(viewObservable.contactModel, it.findViewById(R.id.tiet_text_field_id), viewObservable)
        }

        fragmentBinding.root.findViewById<View>(R.id.employment_details_address).also {
            bindTextField(viewObservable.addressModel, it.findViewById(R.id.tiet_text_field_id), viewObservable)
        }
        //endregion

        return fragmentBinding.root
    }
}
