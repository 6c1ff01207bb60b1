/*
 * Builds the screen for choosing a type of accommodation. It creates a view observable over the
 * shared viewModel and ties it to the view's lifecycle. It then inflates the data-bound layout and
 * hands the observable to the binding as a variable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofaccommodation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class TypeOfAccommodationFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = TypeOfAccommodationViewObservable(viewModel, requireContext())
        viewObservable.observeLifecycle(viewLifecycleOwner)
        // attachToParent is false because the fragment host adds the returned root view itself, so
        // attaching it here would add it twice.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_type_of_accomodation, container,
                false)
        // 307 is the generated binding id of the view observable variable
        binding.setVariable(307, viewObservable)
        // With a lifecycle owner set, LiveData read in layout expressions refreshes the views
        // while the view is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
