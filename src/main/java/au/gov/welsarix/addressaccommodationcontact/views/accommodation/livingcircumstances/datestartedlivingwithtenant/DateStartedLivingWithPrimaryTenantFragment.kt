/*
 * Builds the screen asking when the person started living with the primary tenant. onCreateView
 * makes the date-picker observable from the inherited viewModel and the fragment's Context, then
 * registers it with viewLifecycleOwner. It inflates the layout without attaching it and binds the
 * observable to it.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.datestartedlivingwithtenant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.binding.ids.BindingIds
import generated.app.binding.ids.LayoutIds

class DateStartedLivingWithPrimaryTenantFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable =
            DateStartedLivingWithPrimaryTenantViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, LayoutIds.l,
            container, false
        )
        binding.setVariable(BindingIds.n, viewObservable)
        // This uses viewLifecycleOwner rather than the fragment, so binding observation ends when
        // this view is destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
