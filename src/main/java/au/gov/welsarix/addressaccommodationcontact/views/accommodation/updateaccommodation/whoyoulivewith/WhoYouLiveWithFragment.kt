/*
 * Builds the who-you-live-with screen in the same order as the other screens: it makes the
 * observable, registers it with the view lifecycle, inflates the layout with data binding and
 * binds the observable as its variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.whoyoulivewith

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment

import app.common.core.res.BindingIds
import app.common.core.res.LayoutIds

class WhoYouLiveWithFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable =
            WhoYouLiveWithViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycle(viewLifecycleOwner)

        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.whoYouLiveWith, container, false
            )

        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Lets LiveData used in binding expressions update the views during this view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
