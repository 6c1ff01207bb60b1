/*
 * Shows the continue step: it wraps the shared view model in a ContinueViewObservable and observes
 * it for the life of the fragment's view. It then inflates the continue layout with the observable
 * bound and the view lifecycle as owner, so the layout bindings update.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.continueflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ContinueFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val viewObservable: AbstractAacViewObservable =
            ContinueViewObservable(viewModel)
                .also { it.observeLifecycle(viewLifecycleOwner) }

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_continue, container, false)
            .apply {
                setVariable(307, viewObservable)
                lifecycleOwner = viewLifecycleOwner
            }

        return binding.root
    }
}
