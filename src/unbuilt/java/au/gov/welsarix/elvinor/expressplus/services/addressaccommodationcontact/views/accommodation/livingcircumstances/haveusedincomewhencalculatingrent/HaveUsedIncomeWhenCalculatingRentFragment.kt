/*
 * Shows the single-choice question on whether income was used when calculating rent, binding a new
 * observable into the option list layout with next and cancel actions.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.haveusedincomewhencalculatingrent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class HaveUsedIncomeWhenCalculatingRentFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = HaveUsedIncomeWhenCalculatingRentViewObservable(viewModel)
        // Uses the view's lifecycle, not the fragment's; it ends when the view is destroyed even
        // if the fragment survives, so the observable lives only as long as this one view.
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val view = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
        ).apply {
            // 307 is the generated binding id of the observable variable
            setVariable(307, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }.root
        return view
    }
}
