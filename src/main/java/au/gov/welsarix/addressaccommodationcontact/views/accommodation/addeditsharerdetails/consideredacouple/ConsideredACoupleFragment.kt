/*
 * Shows the considered-a-couple question using the same select-input page layout as the
 * concerned-about-safety page, bound to a ConsideredACoupleViewObservable over the shared view
 * model.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.consideredacouple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.app.core.res.BindingIds
import shared.app.core.res.LayoutIds

class ConsideredACoupleFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The observable is registered with viewLifecycleOwner rather than the fragment, so it
        // follows the view, which can be destroyed and recreated while the fragment stays.
        val vo = ConsideredACoupleViewObservable(requireContext(), viewModel)
        vo.registerLifecycle(viewLifecycleOwner)
        val bind =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.selectInputPage, container, false)
        bind.setVariable(BindingIds.viewObservable, vo)
        // Setting the binding's lifecycle owner lets LiveData used in layout expressions refresh
        // the views while the view lifecycle is active.
        bind.lifecycleOwner = viewLifecycleOwner

        return bind.root
    }
}
