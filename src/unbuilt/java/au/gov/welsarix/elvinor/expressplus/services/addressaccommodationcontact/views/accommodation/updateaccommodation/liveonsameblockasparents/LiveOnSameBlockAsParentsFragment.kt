/*
 * Builds the view for the step that asks about living on the same block as parents. It inflates
 * the shared option-list layout, wraps the inherited viewModel in a
 * LiveOnSameBlockAsParentsViewObservable, starts it on the view lifecycle, and binds it as the
 * layout's viewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.liveonsameblockasparents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class LiveOnSameBlockAsParentsFragment : AbstractAddressAccommodationContactFragment() {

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
        LiveOnSameBlockAsParentsViewObservable(viewModel).also { viewObservable ->
            viewObservable.observeLifecycle(viewLifecycleOwner)
            binding.setVariable(BR.viewObservable, viewObservable)
        }
        // The owner is viewLifecycleOwner rather than the fragment, so binding updates stop when
        // the view is destroyed while the fragment lives on, for example on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
    }.root
}
