/*
 * Shows the concerned-about-safety question by binding a new ConcernedAboutSafetyViewObservable,
 * built over the shared view model, into the generic select-input page layout. The observable is
 * registered to the view lifecycle, so each recreated view gets a fresh one.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.concernedaboutsafety

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.app.core.res.BindingIds
import shared.app.core.res.LayoutIds

/**
 * The concerned about safety page fragment.
 */
class ConcernedAboutSafetyFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val vo = ConcernedAboutSafetyViewObservable(viewModel)
        vo.registerLifecycle(viewLifecycleOwner)
        // Passing false leaves attaching the root to the fragment manager; the container only
        // supplies layout parameters.
        val bind =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.selectInputPage, container, false)
        bind.setVariable(BindingIds.viewObservable, vo)
        bind.lifecycleOwner = viewLifecycleOwner

        return bind.root
    }
}
