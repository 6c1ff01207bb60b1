/*
 * Builds the return-home screen by creating a ReturnHomeViewObservable over the inherited
 * viewModel and tying it to the view lifecycle. It then binds the observable into the
 * aac_fragment_return_home layout and returns the root view.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.returnhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ReturnHomeFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The observable is typed as the abstract base because only base members are used here.
        val viewObservable: AbstractAacViewObservable = ReturnHomeViewObservable(viewModel, requireContext())
        viewObservable.observeLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.aac_fragment_return_home,
            container, false
        )
        // 307 is the data binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        // Without a lifecycle owner, binding expressions would not follow LiveData changes while
        // the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
