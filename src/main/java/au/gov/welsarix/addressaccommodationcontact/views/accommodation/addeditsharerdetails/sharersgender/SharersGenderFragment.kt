/*
 * Builds the view for the sharer's gender screen. It creates a SharersGenderViewObservable over
 * the shared view model and registers it with the view lifecycle owner. It then inflates the
 * layout with that observable as its binding variable and returns the binding root. No edit text
 * is attached here.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharersgender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.app.shared.res.BindingIds
import common.app.shared.res.LayoutIds

/**
 * Fragment for updating/displaying details of a sharer's gender.
 */
class SharersGenderFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val viewModel = viewModel
        val uiModel = SharersGenderViewObservable(viewModel)
        uiModel.registerLifecycle(viewLifecycleOwner)
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.fragment_sharers_gender, container, false).apply {
            setVariable(BindingIds.viewObservable, uiModel)
            // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
            // update the view while the view lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

}
