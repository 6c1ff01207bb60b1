/*
 * Builds the view for the concerned-about-safety step. It creates a
 * ConcernedAboutSafetyViewObservable from the shared viewModel and ties it to the view lifecycle.
 * It then inflates the option-list layout with that observable set as its binding variable. The
 * observable is built before inflation so it can be set on the binding straight away.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.concernedaboutsafety

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ConcernedAboutSafetyFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observing viewLifecycleOwner scopes the observable to this view instance, and a new one
        // is made each time onCreateView runs.
        val viewObservable: AbstractAacViewObservable =
            ConcernedAboutSafetyViewObservable(viewModel).also { vo ->
                vo.observeLifecycle(viewLifecycleOwner)
            }

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
        ).apply {
            // Binding variable id of the view observable
            setVariable(307, viewObservable)
            // Without a lifecycle owner, LiveData used in the layout's binding expressions would
            // not update the views.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }
}
