/*
 * Builds the view for the current-arrangement step. It inflates the shared option-list layout with
 * next and cancel controls, wraps the inherited viewModel in a CurrentArrangementViewObservable,
 * starts that observable on the view lifecycle, and binds it to the layout as viewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.currentarrangement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class CurrentArrangementFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<ViewDataBinding>(
        inflater,
        R.layout.aac_fragment_optionlist_next_cancel,
        container,
        false
    ).also { binding ->
        CurrentArrangementViewObservable(viewModel).also { viewObservable ->
            viewObservable.observeLifecycle(viewLifecycleOwner)
            // The layout's binding expressions read this variable. setVariable returns false and
            // binds nothing if the layout declares no variable with this name.
            binding.setVariable(BR.viewObservable, viewObservable)
        }
        binding.lifecycleOwner = viewLifecycleOwner
    }.root
}
