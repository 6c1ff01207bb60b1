/*
 * Shows the 'other people living with you' question: onCreateView makes a select observable over
 * the shared view model, registers it with the view lifecycle owner and binds it into the shared
 * selectWithCancel layout.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.otherpeoplelivingwithyou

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
 * A fragment that displays an 'other people living with you' question. Meant for updating an accommodation.
 */
class OtherPeopleLivingWithYouFragment:
    AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The observable also sets its own hint text when constructed, before binding.
        val otherPeopleLivingWithYouViewObservable = OtherPeopleLivingWithYouViewObservable(viewModel)
        otherPeopleLivingWithYouViewObservable.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
            LayoutIds.selectWithCancel, container, false)
        binding.setVariable(BindingIds.viewObservable, otherPeopleLivingWithYouViewObservable)
        // Set so LiveData read in the layout's binding expressions follows the view lifecycle and
        // updates it.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
