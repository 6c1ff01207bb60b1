/*
 * Builds the silent-number screen: it creates a SilentNumberViewObservable over the shared view
 * model, ties it to the view lifecycle, and inflates the title, option-list and next layout with
 * that observable bound.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.silentnumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class SilentNumberFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val context = requireContext()
        val viewModel = viewModel

        val viewObservable: AbstractAacViewObservable = SilentNumberViewObservable(context, viewModel)
        // Observation follows the view's lifecycle rather than the fragment's, so it stops when
        // the view is destroyed.
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_title_optionlist_next, container, false)
            .apply {
                setVariable(307, viewObservable)
                // Without a lifecycle owner, LiveData used in the layout's binding expressions
                // would not update.
                lifecycleOwner = viewLifecycleOwner
            }

        return binding.root
    }
}
