/*
 * Shows the update-accommodation 'date started living here' question: onCreateView builds a
 * date-picker observable over the shared view model, ties it to the view lifecycle, inflates the
 * generic datePicker layout and binds the observable into it, so the observable alone picks the
 * answer shown.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.datestartedlivinghere

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.aac.binding.resources.BindingIds
import generated.aac.binding.resources.LayoutIds

/**
 * A fragment that displays a 'date started living here' question. Meant for updating an accommodation.
 */
class UpdateAccommodationDateStartedLivingHereFragment:
    AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A fresh observable is made each time the view is rebuilt; requireContext throws if the
        // fragment is not attached.
        val updateAccommodationDateStartedLivingHereViewObservable =
            UpdateAccommodationDateStartedLivingHereViewObservable(viewModel, requireContext())
        updateAccommodationDateStartedLivingHereViewObservable.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.datePicker, container, false
        )
        binding.setVariable(BindingIds.viewObservable, updateAccommodationDateStartedLivingHereViewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
