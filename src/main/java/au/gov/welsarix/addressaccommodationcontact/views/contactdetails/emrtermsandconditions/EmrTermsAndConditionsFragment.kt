/*
 * Builds the terms and conditions screen. It creates an EmrTermsAndConditionsViewObservable that
 * holds the fragment's Context, which the observable passes to its markdown handling and link
 * clicks, then registers it with the view lifecycle and binds it into the inflated layout.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.emrtermsandconditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.resources.BindingIds
import au.gov.welsarix.resources.LayoutIds

class EmrTermsAndConditionsFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val emrTermsAndConditionsViewObservable =
            EmrTermsAndConditionsViewObservable(aacViewModel, requireContext())

        emrTermsAndConditionsViewObservable.registerLifecycle(viewLifecycleOwner)

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.FRAGMENT_CONTACT_DETAILS_EMR_TERMS_AND_CONDITIONS,
            container,
            false
        )

        binding.setVariable(BindingIds.viewObservable, emrTermsAndConditionsViewObservable)
        // Uses the view's lifecycle, matching the registration above, so binding updates stop when
        // this view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
