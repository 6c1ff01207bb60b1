/*
 * Shows the rent-income question screen. Each time the view is created, it builds a new view
 * observable over the inherited viewModel, registers it with the view lifecycle, then inflates the
 * shared select-input layout and binds the observable to it.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.haveusedincomewhencalculatingrent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.aac.module.binding.BindingIds
import generated.aac.module.binding.LayoutIds

class HaveUsedIncomeWhenCalculatingRentFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = HaveUsedIncomeWhenCalculatingRentViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.selectInputLayout,
            container,
            false
        )
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // This lets LiveData read by the layout's binding expressions keep updating the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
