/*
 * Builds the view for the people-not-moving-with-you screen. It creates a
 * PeopleNotMovingWithYouViewObservable over the shared viewModel, registers it with the view's
 * lifecycle, and passes it into the inflated addressScreen layout through data binding.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.caringforsomeone.peoplenotmovingwithyou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import g.a.b.b.BindingIds
import g.a.b.b.LayoutIds

/**
 * Fragment displayed to ask about the people who are not moving with the customer.
 */
class PeopleNotMovingWithYouFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A new observable is made on each onCreateView call. Its lifecycle is viewLifecycleOwner,
        // not the fragment, so its scope follows the current view.
        val viewObservable = PeopleNotMovingWithYouViewObservable(viewModel).apply {
            registerLifecycle(viewLifecycleOwner)
        }

        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.addressScreen,
            container,
            false,
        ).apply {
            setVariable(BindingIds.viewObservable, viewObservable)
            // With a lifecycle owner set, the binding reacts to data changes only while this view
            // is alive.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
