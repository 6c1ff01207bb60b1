/*
 * Builds the emergency accommodation follow-up screen for living situation. It creates a
 * LivingSituationEmergencyAccommodationViewObservable from the inherited view model and registers
 * it with the view's lifecycle owner. It then inflates the same option list layout as the living
 * situation screen and binds the observable to it.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.livingsituationemergencyaccommodation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class LivingSituationEmergencyAccommodationFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = LivingSituationEmergencyAccommodationViewObservable(viewModel)
        // Registration uses viewLifecycleOwner, so a view that is destroyed and recreated gets a
        // new observable bound to the new view's lifecycle.
        viewObservable.observeLifecycle(viewLifecycleOwner)
        // The container is passed only for layout parameters; the fragment framework attaches the
        // root, hence false.
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
        ).apply {
            // Binding variable 307 is the slot the shared layout reads the observable from;
            // setting lifecycleOwner lets the layout's LiveData expressions refresh while the view
            // is active.
            setVariable(307, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
