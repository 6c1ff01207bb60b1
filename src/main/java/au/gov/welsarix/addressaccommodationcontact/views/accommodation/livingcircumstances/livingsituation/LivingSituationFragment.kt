/*
 * Shows the living-situation question. A new view observable over the inherited viewModel is
 * registered with the view lifecycle before the shared select-input layout is inflated and bound
 * to it.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.livingsituation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.aac.module.binding.BindingIds
import generated.aac.module.binding.LayoutIds

class LivingSituationFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = LivingSituationViewObservable(viewModel)
        // Registration uses viewLifecycleOwner rather than the fragment, so it follows the view's
        // own lifecycle, which can end before the fragment's does.
        viewObservable.registerLifecycle(viewLifecycleOwner)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.selectInputLayout,
            container,
            false
        )
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
