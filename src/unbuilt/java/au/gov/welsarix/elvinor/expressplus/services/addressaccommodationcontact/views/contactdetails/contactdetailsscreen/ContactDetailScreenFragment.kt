/*
 * Shows a contact detail under review, with edit, remove and undo buttons. It follows the same
 * steps as the other address and contact screens: create the observable, tie it to the view
 * lifecycle, inflate and bind. After that it adds the review-specific bindings, which need a
 * binding that is already fully set up.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.contactdetailsscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ContactDetailScreenFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val viewObservable = ContactDetailScreenViewObservable(getAacViewModel())
        viewObservable.observeLifecycle(viewLifecycleOwner)
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.aac_fragment_contact_details, container, false)
        // 307 is the data-binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        // This runs last, after the variable and lifecycle owner are set, so setUpReviewBindings
        // gets a binding that is already configured.
        setUpReviewBindings(binding,viewObservable)
        return binding.root
    }
}
