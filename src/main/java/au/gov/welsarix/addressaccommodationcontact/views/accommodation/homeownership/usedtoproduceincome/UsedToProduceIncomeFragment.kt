/*
 * Builds the screen asking whether the home is used to produce income. onCreateView makes a
 * UsedToProduceIncomeViewObservable from the inherited viewModel and registers it with the view
 * lifecycle owner. Only then does it inflate the layout and hand the observable over as a binding
 * variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.homeownership.usedtoproduceincome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.binding.ids.BindingIds
import generated.app.binding.ids.LayoutIds

class UsedToProduceIncomeFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val viewObservable = UsedToProduceIncomeViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.A,
            container, false)
        binding.setVariable(BindingIds.n, viewObservable)
        // This lets the binding observe LiveData in its expressions, and that observation stops
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
