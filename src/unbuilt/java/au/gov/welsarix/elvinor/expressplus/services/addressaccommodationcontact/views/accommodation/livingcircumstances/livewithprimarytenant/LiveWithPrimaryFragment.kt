/*
 * Shows the question of whether the user lives with the primary tenant, using the option list
 * layout with next and cancel actions. The income-when-calculating-rent screen uses the same
 * layout, and only the bound observable differs.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.livewithprimarytenant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class LiveWithPrimaryFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new observable is made on every onCreateView, so each view the fragment inflates gets
        // its own one, reading from the inherited viewModel.
        val viewObservable = LiveWithPrimaryViewObservable(viewModel)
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
