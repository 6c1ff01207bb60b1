/*
 * Shows the living-circumstances introduction screen. The fragment creates an introduction view
 * observable from the inherited viewModel, registers it with the view lifecycle, inflates the
 * dedicated introduction layout and binds the observable as its viewObservable variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.aac.module.binding.BindingIds
import generated.aac.module.binding.LayoutIds

class LivingCircumstancesIntroductionFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = LivingCircumstancesIntroductionViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        // Unlike the question screens, this screen inflates its own layout rather than the
        // select-input one, with attachToRoot false so the framework can attach it.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.livingCircumstancesIntroductionLayout,
            container,
            false
        )
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
