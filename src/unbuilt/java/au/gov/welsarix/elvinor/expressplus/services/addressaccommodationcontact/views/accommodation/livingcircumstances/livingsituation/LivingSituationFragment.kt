/*
 * Builds the living situation screen. It wraps the inherited view model in a
 * LivingSituationViewObservable and registers that observable with the view's lifecycle owner. It
 * then inflates the shared option list layout through data binding and returns the binding's root
 * view.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.livingsituation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class LivingSituationFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = LivingSituationViewObservable(viewModel)
        // A new observable is built and registered on every call, so each recreated view gets its
        // own, tied to viewLifecycleOwner rather than to the fragment.
        viewObservable.observeLifecycle(viewLifecycleOwner)
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
        ).apply {
            // The observable goes into binding variable 307, and the lifecycle owner lets LiveData
            // read by the layout update the views only while the view is alive.
            setVariable(307, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
