/*
 * Shows the question of whether the person lives with the primary tenant. It builds a new view
 * observable over the inherited viewModel, registers it with the view lifecycle, then inflates the
 * shared select-input layout and binds the observable to it.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.livewithprimarytenant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.aac.module.binding.BindingIds
import generated.aac.module.binding.LayoutIds

class LiveWithPrimaryFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = LiveWithPrimaryViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.selectInputLayout,
            container,
            false
        )
        // setVariable returns false if the layout declares no viewObservable variable, and that
        // result is ignored here.
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
