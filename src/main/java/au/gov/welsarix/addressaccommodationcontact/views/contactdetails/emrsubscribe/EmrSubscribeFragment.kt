/*
 * Builds the subscribe screen: a new EmrSubscribeViewObservable over the shared aacViewModel is
 * registered with the view lifecycle and bound as the layout's viewObservable. Unlike the text
 * screens, no input field is wired by hand here.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.emrsubscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.resources.BindingIds
import au.gov.welsarix.resources.LayoutIds

class EmrSubscribeFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val emrSubscribeViewObservable = EmrSubscribeViewObservable(
            aacViewModel
        )

        emrSubscribeViewObservable.registerLifecycle(viewLifecycleOwner)

        // attachToRoot is false because the fragment host attaches the returned root to container.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.FRAGMENT_CONTACT_DETAILS_EMR_SUBSCRIBE,
            container,
            false
        )

        binding.setVariable(BindingIds.viewObservable, emrSubscribeViewObservable)
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views while this view is active.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
