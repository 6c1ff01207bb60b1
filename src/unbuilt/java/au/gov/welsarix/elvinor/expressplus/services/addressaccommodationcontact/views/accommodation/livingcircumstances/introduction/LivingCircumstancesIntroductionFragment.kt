/*
 * Shows the opening text screen of the living circumstances section. onCreateView builds a new
 * observable over the fragment's viewModel, ties it to the view lifecycle and binds it into the
 * text layout with a next action.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class LivingCircumstancesIntroductionFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = LivingCircumstancesIntroductionViewObservable(viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val view = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_text_next,
            container,
            false
        ).apply {
            // 307 is the generated binding id of the observable variable
            setVariable(307, viewObservable)
            // Setting the lifecycle owner lets LiveData used in the binding expressions update the
            // views only while this view's lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
        }.root
        return view
    }
}
