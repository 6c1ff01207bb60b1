/*
 * Builds the current-arrangement screen: it creates a CurrentArrangementViewObservable for the
 * shared viewModel and registers it with the view lifecycle owner. It then inflates the
 * current_arrangement layout and binds the observable as its viewObservable variable. The
 * observable can be built before inflation because it takes no views from the layout.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.currentarrangement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.base.resources.BindingIds
import generated.app.base.resources.LayoutIds

class CurrentArrangementFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val viewObservable = CurrentArrangementViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.current_arrangement, container, false)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Setting the view lifecycle owner lets the layout's LiveData bindings update while the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
