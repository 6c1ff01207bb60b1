/*
 * Builds the screen that asks for the date the person started living at this address. It takes the
 * same steps as the home-ownership fragments, but it builds a date-picker observable that also
 * needs a Context. It also inflates a different layout id.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.datestartedlivinghere

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.binding.ids.BindingIds
import generated.app.binding.ids.LayoutIds

/**
 * UI for getting the date living here.
 */
class LivingCircumstancesDateStartedLivingHereFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireContext() throws if the fragment is not attached. During onCreateView the
        // fragment is attached, so this call returns a Context.
        val viewObservable = LivingCircumstancesDateStartedLivingHereViewObservable(viewModel,
            requireContext()
        )
        viewObservable.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, LayoutIds.l,
            container, false
        )
        binding.setVariable(BindingIds.n, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
